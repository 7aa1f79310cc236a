/*
 * Runs one supermarket section as an Android activity in which the player drags meat items from
 * shelves into a trolley until a random three-line order is met. Start-up goes from onCreate to
 * WaitForLayout, which polls every 5 ms until the layout has a width, and then to
 * afterFirstLayout, which runs _globals and raises activity_create and activity_resume through
 * processBA. _activity_create loads sounds and builds the scenery, trolley, order paper and the
 * first of three shelf segments. Each dragged item reports docking to ResumableSub_After_Dock,
 * which updates the _mporder/_mpcurrent counts and hands over to CheckWin; CheckWin then scrolls
 * to the next segment or, after the last one, runs LevelComplete, which finishes the activity. The
 * game methods are static and work on the instance held in mostCurrent, so they depend on
 * afterFirstLayout having set it up.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class meatsection extends Activity implements B4AActivity{
	/**
	 * Both flags are constants, so onCreate requests a window without a title bar and sets the
	 * fullscreen flag on every creation.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, as recorded in onPause. A later
     * onCreate finishes it so the older instance does not stay alive beside the new one, and
     * onDestroy clears it. It is a weak reference, so this field alone does not keep a dead
     * activity reachable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place, so the static game code keeps targeting this instance.
     */
    public static boolean dontPause;
    /**
     * The instance that every static handler below works on. onCreate and onResume set it, and
     * onPause clears it unless dontPause is set. WaitForLayout, afterFirstLayout and ResumeMessage
     * compare against it, so work queued for a replaced instance is dropped.
     */
    public static meatsection mostCurrent;
    /**
     * Created on the first onCreate in the process and reused afterwards. Events, hooks, Sleep
     * resumption and the paused flag all go through it.
     */
    public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until afterFirstLayout, which
     * onResume relies on to tell that creation is still in progress.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu. Null means no items were added, and
     * in that case the options menu is not shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Polls until the root layout has been measured, so activity creation waits for real
	 * dimensions. Posted again and again on the shared handler, it stops once the static flag is
	 * set or no current instance exists.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
			// A width of 0 means layout has not happened yet, so the check retries after 5 ms. A
			// slow first layout costs a few extra posts rather than blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured pixel size into the layout params in place of whatever size they
			// held, so the layout keeps the size it had at this first measurement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a second queued copy of this runnable returns at the first
			// check instead of building the activity context twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Reset to false in each onCreate. All instances share it because WaitForLayout is static.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. afterFirstLayout
	 * passes it as FirstTime and then clears it, so _activity_create plays the guide hint only on
	 * that first creation.
	 */
	static boolean isFirst = true;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Assigned first, so that WaitForLayout and afterFirstLayout, which read the static field,
		// act on this new instance.
		mostCurrent = this;
        // The first creation in the process builds processBA and sets the device scale for
        // BALayout. Later creations instead finish an older paused instance if one is recorded.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.meatsection");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// p != this skips the case where the weak reference points at this same instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (meatsection).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create; it is
        // unpaused there just before activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below, which is why this runs
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the weak link to the previous activity context until afterFirstLayout stores the
        // new one, so process-level code does not reach the old context in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the runnable created next actually proceeds. The runnable is also handed
		// to StarterHelper, and the direct 5 ms post happens only when that helper returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Builds the per-activity context, runs the globals, and raises create and resume. It returns
	 * early when another instance has become mostCurrent since the layout wait began.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.meatsection");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter before this activity creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only in shell mode. It raises SHELL on the first creation and CREATE with this
        // activity's contexts, then reinitializes _activity for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.meatsection", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals must run before activity_create. _globals creates the maps, lists, panels
        // and arrays that _activity_create then initializes and fills, so swapping the two calls
        // would leave those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (meatsection) Create, isFirst = " + isFirst + " **");
        // Raises _activity_create with the current isFirst, then clears the flag so every later
        // creation in this process passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs a lot of code. If another instance became
		// current meanwhile, this one neither unpauses nor raises resume.
		if (this != mostCurrent)
			return;
        // Resume is raised directly here because onResume skipped its ResumeMessage while
        // activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (meatsection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so that items added during
        // activity_create reach onCreateOptionsMenu. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use. Items keep their insertion order, which is the order
	 * onCreateOptionsMenu adds them to the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go to the
				        // action bar when there is room. The call goes through reflection because
				        // the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul. For example, an item whose eventName is
			// "mnuHelp" raises "mnuhelp_click" when tapped.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button arrives as android.R.id.home and is turned into
    // activity_actionbarhomeclick; other items fall through to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may change the menu first. The method returns true in every case, which keeps the
    // menu displayable.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when a handler exists, so an activity without one pays only for a
     * lookup on each focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, holding the event name already lower-cased. The item title is
	 * passed as the sender, and the click is reported as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * _fillfruits passes the result of this method to every floating item it initializes.
     */
    public static Class<?> getObject() {
		return meatsection.class;
	}
    /**
     * Both caches start as null, meaning the handler lookup has not been done yet. The first key
     * event fills them, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the handler runs on the
			// next turn of the message loop; its result then decides whether finish() is called.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously, so the handler's return value can still decline
				// the key and let super.onKeyDown handle it.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler for one key code, either from the handler queue (run) or
	 * inline (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A result of Null or True consumes the key. False for the back key finishes the
			// activity here, and False for any other key returns false. For example, a handler
			// that returns False for KEYCODE_BACK closes the activity, while returning True keeps
			// it open.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (meatsection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (meatsection) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // In the normal case the process is marked paused and mostCurrent is cleared, so static
        // code stops targeting this instance until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so a new instance created
        // later finishes it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		// Sets mostCurrent before anything else. The resume event itself is deferred to a
		// ResumeMessage on the handler.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume that runs on a later turn of the message loop. It raises activity_resume
     * only when the instance it was created for is still mostCurrent, and the weak reference lets
     * a destroyed activity be collected in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            meatsection mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (meatsection) Resume **");
            // Checked again after unpausing, because mostCurrent is a shared static field that the
            // code in between may change.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	    protected void onActivityResult(int requestCode, int resultCode,
	    	    android.content.Intent data) {
    	processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	    }
	/**
	 * Raises "globals", which runs _globals on this activity and recreates every game object.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Runs initializeProcessGlobals of the package's main class through reflection. Any failure,
     * including a missing class or method, is rethrown unchecked and aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Number of shelf segments, set to 3 in _globals. The scrollable panel is this many screen widths
 * wide, and CheckWin treats _inttotalsegment-1 as the last segment.
 */
public static int _inttotalsegment = 0;
/**
 * Index of the segment being played, 0 to 2. It selects the section panel, the item count in
 * _intallitemcount, the asset names and the placement table in _getclsplace.
 */
public static int _intcurrentsegment = 0;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Full-screen root panel holding the scenery, the order paper and the level-complete checklist.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
/**
 * Holds all backgrounds, section panels and the trolley side by side; each segment change slides
 * it one screen width to the left.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrollable = null;
/**
 * Docking rectangle given to every floating item; it is set in _createui.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
/**
 * One panel per segment, each one screen width wide. The floating items of a segment live in its
 * panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlsection = null;
/**
 * Floating items of the current segment, rebuilt by _fillfruits with the set number of copies for
 * each item id.
 */
public com.weldelia.kiddosinsupermarket.clsfloatingwindow[] _clsitem = null;
/**
 * Shelf bitmaps of the current segment, indexed by item id; _addtotrolly reuses them for the
 * pictures inside the trolley.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpitemonshelf = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlorder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltrollyholder = null;
/**
 * The three order lines: item picture, count picture and tick. SetOrder and CheckWin both index
 * them 0 to 2.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgitemonorder = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgcounteronorder = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgordertick = null;
public com.velrilix.VelriLix _glide = null;
/**
 * Number of items on each segment's shelves, set to {6, 5, 6} in _globals.
 */
public static int[] _intallitemcount = null;
/**
 * Maps each item id to the count requested by the current order.
 */
public anywheresoftware.b4a.objects.collections.Map _mporder = null;
/**
 * Maps each item id to the count currently docked in the trolley. SetOrder puts the same ids into
 * both maps in the same order, and since Map keeps insertion order, position i in both maps
 * describes the same item.
 */
public anywheresoftware.b4a.objects.collections.Map _mpcurrent = null;
/**
 * Item ids offered on the shelves of the current segment, from 0 to count-1.
 */
public anywheresoftware.b4a.objects.collections.List _lstitemstodisplayindex = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltrollyinside = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtrollyfront = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcostumer = null;
/**
 * Section number taken from the starter in _globals. It selects the hint and done voices and the
 * tick on the checklist.
 */
public static int _currentsection = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
/**
 * Sound ids returned by loading in _initsounds. _inthappy holds three happy sounds, one of which
 * is picked at random on a win.
 */
public static int _intputsound = 0;
public static int _intwrong = 0;
public static int[] _inthappy = null;
public static int _intticksound = 0;
public static int _intwalk = 0;
public static int _intlevelcomplete = 0;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.kiddosinsupermarket.main _main = null;
public com.weldelia.kiddosinsupermarket.cashiersection _cashiersection = null;
public com.weldelia.kiddosinsupermarket.cpublic _cpublic = null;
public com.weldelia.kiddosinsupermarket.starter _starter = null;
public com.weldelia.kiddosinsupermarket.awards _awards = null;
public com.weldelia.kiddosinsupermarket.awardmachine _awardmachine = null;
public com.weldelia.kiddosinsupermarket.cleaningproductsection _cleaningproductsection = null;
public com.weldelia.kiddosinsupermarket.drinksection _drinksection = null;
public com.weldelia.kiddosinsupermarket.fruitsection _fruitsection = null;
public com.weldelia.kiddosinsupermarket.bakerysection _bakerysection = null;
public com.weldelia.kiddosinsupermarket.about _about = null;
public com.weldelia.kiddosinsupermarket.addownloader _addownloader = null;
public com.weldelia.kiddosinsupermarket.adverdatadownloader _adverdatadownloader = null;
public com.weldelia.kiddosinsupermarket.checkavailableadtype _checkavailableadtype = null;
public com.weldelia.kiddosinsupermarket.cupcakesection _cupcakesection = null;
public com.weldelia.kiddosinsupermarket.firebasemessaging _firebasemessaging = null;
public com.weldelia.kiddosinsupermarket.icecreamsection _icecreamsection = null;
public com.weldelia.kiddosinsupermarket.localized _localized = null;
public com.weldelia.kiddosinsupermarket.notificationlauncher _notificationlauncher = null;
public com.weldelia.kiddosinsupermarket.setting _setting = null;
public com.weldelia.kiddosinsupermarket.httputils2service _httputils2service = null;
public flm.b4a.animationplus.AnimationDrawable _animkidblink = null;
public flm.b4a.animationplus.AnimationDrawable _animkidsad = null;
public flm.b4a.animationplus.AnimationDrawable _animkidhappy = null;
public flm.b4a.animationplus.AnimationDrawable _animkidwalk = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_7 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgclosechecklist = null;
public com.weldelia.kiddosinsupermarket.xuiviewsutils _xuiviewsutils = null;
/**
 * _intwrongitemsound and _inttoomuchitemsound are loaded sound ids. The matching ...id fields hold
 * the stream ids of their last playback, so that After_Dock can pause an earlier voice before
 * starting the next one.
 */
public static int _intwrongitemsound = 0;
public static int _intwrongitemsoundid = 0;
public static int _inttoomuchitemsound = 0;
public static int _inttoomuchitemsoundid = 0;
/**
 * Builds a new three-line order for the current segment, fills the order paper, and shows the
 * paper after 1.5 seconds. It works as a state machine: each case sets the next state and breaks
 * back into the loop, and Sleep returns out of resume so that processBA can call resume again
 * later at state 19.
 */
public static class ResumableSub_SetOrder extends BA.ResumableSub {
public ResumableSub_SetOrder(com.weldelia.kiddosinsupermarket.meatsection parent) {
this.parent = parent;
}
/**
 * parent is null when this is started from _setorder. parent.mostCurrent still works because
 * mostCurrent is static, so Java resolves it through the declared type without dereferencing
 * parent; the same holds in the other resumable subs.
 */
com.weldelia.kiddosinsupermarket.meatsection parent;
anywheresoftware.b4a.objects.collections.List _lstfriuts = null;
int _i = 0;
int step6;
int limit6;
int step10;
int limit10;
String _sfilepath = "";
int _selectedindex = 0;
int _intselectedfood = 0;
int _intcount = 0;
String _spath = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A thrown exception lands in the catch below. With catchState 0 it propagates; otherwise
    // execution resumes at catchState, with the exception stored as LastException.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Both maps are emptied first, so ids from the previous segment's order do not count toward the
// new one.
parent.mostCurrent._mporder.Clear();
parent.mostCurrent._mpcurrent.Clear();
// Working copy of the shelf ids. Each picked id is removed from it, so the three order lines name
// three different items.
_lstfriuts = new anywheresoftware.b4a.objects.collections.List();
_lstfriuts.Initialize();
if (true) break;

case 1:
this.state = 4;
step6 = 1;
// Loop bounds for copying every id. State 15 is the loop test, state 16 the increment and state 3
// the body.
limit6 = (int) (parent.mostCurrent._lstitemstodisplayindex.getSize()-1);
_i = (int) (0) ;
this.state = 15;
if (true) break;

case 3:
this.state = 16;
_lstfriuts.Add(parent.mostCurrent._lstitemstodisplayindex.Get(_i));
 if (true) break;

case 4:
this.state = 5;
// Language-specific folder for the number pictures that show the counts on the order paper.
_sfilepath = parent.mostCurrent._cpublic._getfilepath(parent.mostCurrent.activityBA,parent.mostCurrent._starter._intlanguage,"numbers");
 if (true) break;

case 5:
this.state = 14;
step10 = 1;
// Three iterations, _i = 0 to 2, one per order line. State 17 tests the bound and state 18
// increments.
limit10 = (int) (2);
_i = (int) (0) ;
this.state = 17;
if (true) break;

case 7:
this.state = 8;
// Picks an id from the remaining list. With 6 ids the first pick draws from 6, the second from 5
// and the third from 4, so a segment needs at least three ids; here each segment has 5 or 6.
_selectedindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lstfriuts.getSize());
_intselectedfood = (int)(BA.ObjectToNumber(_lstfriuts.Get(_selectedindex)));
_lstfriuts.RemoveAt(_selectedindex);
// The requested count is 1, 2 or 3, since Rnd excludes its upper bound; the docked count for the
// id starts at 0.
_intcount = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
parent.mostCurrent._mporder.Put((Object)(_intselectedfood),(Object)(_intcount));
parent.mostCurrent._mpcurrent.Put((Object)(_intselectedfood),(Object)(0));
// For example, segment 1 and item 3 give "meat_section/item_1_3.webp", which is loaded with its
// slashes turned into backslashes.
_spath = "meat_section/item_"+BA.NumberToString(_intcurrentsegment)+"_"+BA.NumberToString(_intselectedfood)+".webp";
 if (true) break;

case 8:
this.state = 13;
// Wraps the picture load in a try. If it fails, state 12 logs the error, and state 13 still sets
// the count and hides the tick.
this.catchState = 12;
this.state = 10;
if (true) break;

case 10:
this.state = 13;
this.catchState = 12;
parent.mostCurrent._glide.Load(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_spath.replace("/","\\")).Into(parent.mostCurrent._imgitemonorder[_i]);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("23735582",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 13:
this.state = 18;
this.catchState = 0;
// The count picture is the number file for _intcount, such as "3.webp" in the numbers folder. It
// is sampled at a tenth of the width and a fifth of the height, which is 192 x 216 on a 1920 x
// 1080 layout.
parent.mostCurrent._imgcounteronorder[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sfilepath+BA.NumberToString(_intcount)+".webp",(int) (parent.mostCurrent._lv.Width/(double)10),(int) (parent.mostCurrent._lv.Height/(double)5)).getObject()));
parent.mostCurrent._imgordertick[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = -1;
;
// Pauses 1.5 s before the paper fades in over 500 ms at state 19. Meanwhile _createui or
// _startnextsection continue and start the trolley and scroll animations.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1500));
this.state = 19;
return;
case 19:
this.state = -1;
;
parent.mostCurrent._pnlorder.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 15:
this.state = 4;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 3;
if (true) break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

case 17:
this.state = 14;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 7;
if (true) break;

case 18:
this.state = 17;
_i = ((int)(0 + _i + step10)) ;
if (true) break;
}
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                processBA.setLastException(e0);
            }
        }
}
}
}
/**
 * The order of calls matters. Layout values come first because the UI code sizes its bitmaps from
 * _lv, and the maps and list are initialized before _createui reaches _setorder, which clears and
 * fills them. The guide hint plays only on the first creation in the process.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._mporder.Initialize();
mostCurrent._mpcurrent.Initialize();
mostCurrent._lstitemstodisplayindex.Initialize();
_initsounds();
_createui();
_initads();
if (_firsttime) { 
_playguidesound();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops a guide voice that is still playing when the activity pauses. This is skipped when muted,
// and any failure is only logged.
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("22949128",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _after_move(com.weldelia.kiddosinsupermarket.clsfloatingwindow _t) throws Exception{
return "";
}
/**
 * _fillfruits names this handler through _setonsticklistener; it does nothing, so sticking has no
 * game effect.
 */
public static String  _after_stick(com.weldelia.kiddosinsupermarket.clsfloatingwindow _t,int _docknumber) throws Exception{
return "";
}
/**
 * Judges an item dropped into the trolley, whose tag is its item id. An ordered item with a count
 * still open goes into the trolley and is counted. Any other item is sent back to its shelf slot
 * with a voice clip, the wrong sound and a one-second sad face. Any exception jumps to state 34,
 * where it is only logged.
 */
public static class ResumableSub_After_Dock extends BA.ResumableSub {
public ResumableSub_After_Dock(com.weldelia.kiddosinsupermarket.meatsection parent,com.weldelia.kiddosinsupermarket.clsfloatingwindow _t,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) {
this.parent = parent;
this._t = _t;
this._dockrect = _dockrect;
}
com.weldelia.kiddosinsupermarket.meatsection parent;
com.weldelia.kiddosinsupermarket.clsfloatingwindow _t;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect;
int _inttag = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 35;
this.catchState = 34;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 34;
// The tag set in _fillfruits is the item id, the same key that _mporder and _mpcurrent use.
_inttag = (int)(BA.ObjectToNumber(_t._gettag()));
if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The drop sound plays for every docked item, right or wrong, unless muted.
parent.mostCurrent._sp.Play(_intputsound,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 7:
this.state = 32;
// Example with the order {4:2}: dropping item 4 the first and second time goes to state 12. A
// third drop finds 2 of 2 and goes to the too-many branch. Dropping an id that is not in the order
// goes to state 24.
if (_isiteminlist(_inttag)) { 
this.state = 9;
}else {
this.state = 24;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 22;
if (_isitemcountremain(_inttag)) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 22;
// The trolley picture is added first; then the floating item is closed, its docked count raised,
// and CheckWin run on the new count.
_addtotrolly(_inttag);
_t._close();
_additemtobox(_inttag);
_checkwin();
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 18;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
// Pauses the previous too-many voice stream so repeated drops do not stack voices; the new stream
// id replaces the old one. The sub then waits 100 ms before the wrong sound at state 18.
parent.mostCurrent._sp.Pause(_inttoomuchitemsoundid);
_inttoomuchitemsoundid = (int)(parent.mostCurrent._sp.Play(_inttoomuchitemsound,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 36;
return;
case 36:
this.state = 18;
;
 if (true) break;

case 18:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._sp.Play(_intwrong,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 21:
this.state = 22;
// Sends the item back to its shelf slot and shows the sad face for one second; state 37 then
// switches back to the blinking face.
_itemout(_t);
parent.mostCurrent._animkidsad.Stop();
parent.mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._animkidsad.getObject()));
parent.mostCurrent._animkidsad.Start();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 37;
return;
case 37:
this.state = 22;
;
parent.mostCurrent._animkidblink.Stop();
parent.mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._animkidblink.getObject()));
parent.mostCurrent._animkidblink.Start();
 if (true) break;

case 22:
this.state = 32;
;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// Same pattern as the too-many branch, using the wrong-product voice and its own stream id.
parent.mostCurrent._sp.Pause(_intwrongitemsoundid);
_intwrongitemsoundid = (int)(parent.mostCurrent._sp.Play(_intwrongitemsound,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 38;
return;
case 38:
this.state = 28;
;
 if (true) break;

case 28:
this.state = 31;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._sp.Play(_intwrong,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 31:
this.state = 32;
_itemout(_t);
parent.mostCurrent._animkidsad.Stop();
parent.mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._animkidsad.getObject()));
parent.mostCurrent._animkidsad.Start();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 39;
return;
case 39:
this.state = 32;
;
parent.mostCurrent._animkidblink.Stop();
parent.mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._animkidblink.getObject()));
parent.mostCurrent._animkidblink.Start();
 if (true) break;

case 32:
this.state = 35;
;
if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("23997773",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 35:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
   /**
    * Starts the dock check, which runs synchronously until its first Sleep.
    */
   public static void  _after_dock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _t,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) throws Exception{
new ResumableSub_After_Dock(null,_t,_dockrect).resume(processBA, null);
}
public static String  _after_undock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _t) throws Exception{
// Undocking lowers the docked count for the item's id, and CheckWin runs again on the new counts.
// A failure is only logged.
try { _removeitemfrombox((int)(BA.ObjectToNumber(_t._gettag())));
_checkwin();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("24063240",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _animmove_animationend() throws Exception{
// The scroll animation does not persist, so when it ends the panel's real position is moved one
// screen width left, to where the animation stopped. For example, after the first change its left
// edge goes from 0 to -W.
mostCurrent._pnlscrollable.setLeft((int) (mostCurrent._pnlscrollable.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
return "";
}
public static String  _animmovetolly_animationend() throws Exception{
// The trolley works the same way: it is moved one screen width right once its walk ends, and the
// kid goes back to blinking. The holder starts at -W, so the first walk in _createui brings it to
// 0.
mostCurrent._pnltrollyholder.setLeft((int) (mostCurrent._pnltrollyholder.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._animkidwalk.Stop();
mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animkidblink.getObject()));
mostCurrent._animkidblink.Start();
// Raises the current segment's panel above the trolley holder that _movetrolly brought to the
// front, so its shelf items are drawn and touched above the holder.
try { if (_intcurrentsegment<mostCurrent._pnlsection.length) { 
mostCurrent._pnlsection[_intcurrentsegment].BringToFront();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("24784146",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
// Fallback for when the banner created by _showadmobbannerad, with event name "BannerAd", fails to
// load. The other banner type is shown instead, at the right when _intadtype is 4 and centered
// otherwise.
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}
/**
 * Runs synchronously until the first Sleep. The sub has no try/catch, so exceptions raised before
 * that Sleep reach the caller.
 */
public static void  _checkwin() throws Exception{
ResumableSub_CheckWin rsub = new ResumableSub_CheckWin(null);
rsub.resume(processBA, null);
}
/**
 * Compares docked and ordered counts line by line and ticks each line that matches. On a full
 * match it celebrates for 2 s, then either opens the next segment or ends the level.
 */
public static class ResumableSub_CheckWin extends BA.ResumableSub {
public ResumableSub_CheckWin(com.weldelia.kiddosinsupermarket.meatsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.meatsection parent;
boolean _blwin = false;
int step5;
int limit5;
int _i = 0;
int _intcurrent = 0;
int _intorder = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_blwin = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 18;
step5 = 1;
limit5 = (int) (parent.mostCurrent._mporder.getSize()-1);
_i = (int) (0) ;
this.state = 32;
if (true) break;

case 3:
this.state = 4;
_intcurrent = (int)(BA.ObjectToNumber(parent.mostCurrent._mpcurrent.GetValueAt(_i)));
_intorder = (int)(BA.ObjectToNumber(parent.mostCurrent._mporder.GetValueAt(_i)));
 if (true) break;

case 4:
this.state = 17;
if (_intcurrent!=_intorder) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 17;
_blwin = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 16;
// A tick is shown and the tick sound played only the first time a line matches; later checks leave
// visible ticks alone.
if (parent.mostCurrent._imgordertick[_i].getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._imgordertick[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
this.state = 15;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._sp.Play(_intticksound,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 17;
;
 if (true) break;

case 17:
this.state = 33;
;
 if (true) break;

case 18:
this.state = 31;
// Win path: the happy animation, a random happy sound unless muted, then a 2 s pause at state 24
// before moving on.
if (_blwin) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._animkidhappy.Stop();
parent.mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._animkidhappy.getObject()));
parent.mostCurrent._animkidhappy.Start();
if (true) break;

case 21:
this.state = 24;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
// Rnd excludes its upper bound, so any of the three happy sounds can be picked.
parent.mostCurrent._sp.Play(_inthappy[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_inthappy.length))],(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (2000));
this.state = 34;
return;
case 34:
this.state = 25;
;
if (true) break;

case 25:
this.state = 30;
// With three segments the last index is 2. Segments 0 and 1 advance through _startnextsection.
// Segment 2 hides the paper, walks the trolley off, and calls _levelcomplete after 2 s.
if (_intcurrentsegment == _inttotalsegment-1) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
parent.mostCurrent._pnlorder.setVisible(anywheresoftware.b4a.keywords.Common.False);
_movetrolly();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (2000));
this.state = 35;
return;
case 35:
this.state = 30;
;
_levelcomplete();
 if (true) break;

case 29:
this.state = 30;
// Incremented before _startnextsection because _fillnextsegment reads _intcurrentsegment to pick
// the items, assets and placements.
_intcurrentsegment = (int) (_intcurrentsegment+1);
_startnextsection();
 if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

case 31:
this.state = -1;
;
if (true) break;

case 32:
this.state = 18;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step5)) ;
if (true) break;
}
}
}
}
/**
 * The enter-dock listener set in _fillfruits names this handler; it does nothing.
 */
public static String  _entering_dock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _t,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) throws Exception{
return "";
}
/**
 * True when the id is in the order with a requested count above 0. Since SetOrder requests 1 to 3
 * of each item, any ordered id qualifies; an id outside the order returns false.
 */
public static boolean  _isiteminlist(int _id) throws Exception{
if (mostCurrent._mporder.ContainsKey((Object)(_id))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return BA.ObjectToNumber(mostCurrent._mporder.Get((Object)(_id)))>0;
return false;
}
/**
 * True while fewer items of this id are docked than were ordered. For example, with an order of 2,
 * one docked gives true and two docked give false. An id outside the order gives false.
 */
public static boolean  _isitemcountremain(int _id) throws Exception{
if (mostCurrent._mporder.ContainsKey((Object)(_id))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return (int)(BA.ObjectToNumber(mostCurrent._mpcurrent.Get((Object)(_id))))<(int)(BA.ObjectToNumber(mostCurrent._mporder.Get((Object)(_id))));
return false;
}
public static void  _levelcomplete() throws Exception{
ResumableSub_LevelComplete rsub = new ResumableSub_LevelComplete(null);
rsub.resume(processBA, null);
}
/**
 * Ends the section. It plays the complete sound and sets the main flag for a full-screen banner.
 * If this section was already done, it finishes after 1 s. Otherwise it shows the checklist of
 * sections, records this section as done, fades its tick in, and finishes after 3 s.
 */
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.meatsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.meatsection parent;
anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgs = null;
int step6;
int limit6;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._sp.Play(_intlevelcomplete,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 4:
this.state = 5;
parent.mostCurrent._main._bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 5:
this.state = 14;
// Done status comes from the starter, so a replayed section skips the checklist.
if (parent.mostCurrent._starter._issectiondone(_currentsection)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 14;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 15;
return;
case 15:
this.state = 14;
;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 9:
this.state = 10;
_pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
// The checklist panel covers the whole screen; its "pnlIgnore" event name points at the empty
// _pnlignore_click.
_pnlchecklist.Initialize(mostCurrent.activityBA,"pnlIgnore");
parent.mostCurrent._pnltotal.AddView((android.view.View)(_pnlchecklist.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// After the checklist layout is loaded, the eight _imgtick_ fields are gathered in section order,
// so index i holds the tick of section i.
_pnlchecklist.LoadLayout("checklist",mostCurrent.activityBA);
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (0)];
{
int d0 = _imgs.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgs[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[]{parent.mostCurrent._imgtick_0,parent.mostCurrent._imgtick_1,parent.mostCurrent._imgtick_2,parent.mostCurrent._imgtick_3,parent.mostCurrent._imgtick_4,parent.mostCurrent._imgtick_5,parent.mostCurrent._imgtick_6,parent.mostCurrent._imgtick_7};
if (true) break;

case 10:
this.state = 13;
step6 = 1;
limit6 = (int) (_imgs.length-1);
_i = (int) (0) ;
this.state = 16;
if (true) break;

case 12:
this.state = 17;
// Each tick shows whether section i is done. This section is recorded only afterwards, at state
// 13, so its tick starts hidden and fades in at state 18.
_imgs[_i].setVisible(parent.mostCurrent._starter._issectiondone(_i));
 if (true) break;

case 13:
this.state = 14;
// Recording the section here marks it as done for later visits. _imgs[_currentsection] below
// requires the section number to be in 0..7.
parent.mostCurrent._starter._addsection(_currentsection);
_pnlchecklist.SetVisibleAnimated((int) (20),anywheresoftware.b4a.keywords.Common.True);
_playdonesound();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 18;
return;
case 18:
this.state = 14;
;
// Fades this section's tick in over 1 s, then waits 3 s before finishing the activity; tapping
// _imgclosechecklist finishes it sooner.
_imgs[_currentsection].SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (3000));
this.state = 19;
return;
case 19:
this.state = 14;
;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;

case 16:
this.state = 13;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 12;
if (true) break;

case 17:
this.state = 16;
_i = ((int)(0 + _i + step6)) ;
if (true) break;
}
}
}
}
public static void  _playguidesound() throws Exception{
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
/**
 * Plays the hint voice for this section and creates the media player on first use. When muted,
 * nothing is loaded. Errors are logged at state 15.
 */
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.meatsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.meatsection parent;
String _ssound = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
if (true) break;

case 4:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._mpguidevoice.IsInitialized())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._mpguidevoice.Initialize();
 if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Waits 100 ms (0.1 * 1000), then loads and plays "guide\hint_<section>.mp3" from the language's
// sounds folder.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0.1*1000));
this.state = 17;
return;
case 17:
this.state = 13;
;
_ssound = parent.mostCurrent._cpublic._getfilepath(parent.mostCurrent.activityBA,parent.mostCurrent._starter._intlanguage,"sounds")+"guide\\hint_"+BA.NumberToString(parent._currentsection)+".mp3";
parent.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
parent.mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("23080204",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Walks the trolley one screen width to the right over 2 s, with the kid's walk frames and the
 * walk sound. The translation runs from 0 to +W relative to the holder's position. Because the
 * animation does not persist, _animmovetolly_animationend then moves the holder to match.
 */
public static String  _movetrolly() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _animmove = null;
// Brought to the front so the trolley is drawn above the section panels while it moves.
mostCurrent._pnltrollyholder.BringToFront();
_animmove = new flm.b4a.animationplus.AnimationPlusWrapper();
_animmove.InitializeTranslate(mostCurrent.activityBA,"animMoveTolly",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0));
_animmove.setDuration((long) (2000));
_animmove.setRepeatCount((int) (0));
_animmove.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._animkidwalk.Stop();
mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animkidwalk.getObject()));
mostCurrent._animkidwalk.Start();
_animmove.Start((android.view.View)(mostCurrent._pnltrollyholder.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwalk,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
/**
 * Target for the checklist panel's "pnlIgnore" events; it does nothing.
 */
public static String  _pnlignore_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Adds a copy of the item's shelf picture inside the trolley. Only the width and height from
 * _getclsplace are used (index 0, column 0). The position is random within 5% of the screen in
 * each direction, for example 0 to 95 px across on a 1920 px width.
 */
public static String  _addtotrolly(int _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _center = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgtemp = null;
_center = new anywheresoftware.b4a.objects.collections.List();
_center = _getclsplace((int) (0),(int) (0),_id);
_imgtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgtemp.Initialize(mostCurrent.activityBA,"");
_imgtemp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgtemp.setBitmap(mostCurrent._bmpitemonshelf[_id].getObject());
mostCurrent._pnltrollyinside.AddView((android.view.View)(_imgtemp.getObject()),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),(int)(BA.ObjectToNumber(_center.Get((int) (2)))),(int)(BA.ObjectToNumber(_center.Get((int) (3)))));
return "";
}
public static String  _additemtobox(int _id) throws Exception{
// Raises the docked count for the id by one. SetOrder has already stored 0 for every ordered id,
// and After_Dock calls this only after _isitemcountremain has confirmed the id is in the order.
mostCurrent._mpcurrent.Put((Object)(_id),(Object)((int)(BA.ObjectToNumber(mostCurrent._mpcurrent.Get((Object)(_id))))+1));
return "";
}
public static String  _removeitemfrombox(int _id) throws Exception{
// Lowers the docked count by one on undock; CheckWin then sees the new value.
mostCurrent._mpcurrent.Put((Object)(_id),(Object)((int)(BA.ObjectToNumber(mostCurrent._mpcurrent.Get((Object)(_id))))-1));
return "";
}
/**
 * Builds the whole scene in order. First come pnltotal and pnlscrollable, then the backgrounds and
 * section panels inside pnlscrollable, the dock rectangle, the trolley and the order paper. Only
 * then does _fillnextsegment place the items into the section panel and fill the paper, and the
 * first trolley walk follows.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper[] _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsign = null;
flm.b4a.animationplus.AnimationDrawable _anim = null;
int _i = 0;
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlscrollable.Initialize(mostCurrent.activityBA,"");
// The width is _inttotalsegment screen widths, or 3W, so each segment occupies one screen-wide
// slice.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlscrollable.getObject()),(int) (0),(int) (0),(int) (_inttotalsegment*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Three background panels, back_0 to back_2, each one screen wide at x = i*W. Each carries a
// two-frame animated sign (600 ms and 500 ms) placed separately per background.
_back = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int d0 = _back.length;
for (int i0 = 0;i0 < d0;i0++) {
_back[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
{
final int step8 = 1;
final int limit8 = (int) (_back.length-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
_back[_i].Initialize(mostCurrent.activityBA,"");
_back[_i].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meat_section"+"/back_"+BA.NumberToString(_i)+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._pnlscrollable.AddView((android.view.View)(_back[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_imgsign = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsign.Initialize(mostCurrent.activityBA,"");
_anim = new flm.b4a.animationplus.AnimationDrawable();
_anim.Initialize();
_anim.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meat_section"+"/sign_"+BA.NumberToString(_i)+"_1.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()),(int) (600));
_anim.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meat_section"+"/sign_"+BA.NumberToString(_i)+"_0.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()),(int) (500));
_imgsign.setBackground((android.graphics.drawable.Drawable)(_anim.getObject()));
// The sign's position and size differ per background; the three cases hold the fixed percentages.
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1),(int) (2))) {
case 0: {
_back[_i].AddView((android.view.View)(_imgsign.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.9),mostCurrent.activityBA));
 break; }
case 1: {
_back[_i].AddView((android.view.View)(_imgsign.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.9),mostCurrent.activityBA));
 break; }
case 2: {
_back[_i].AddView((android.view.View)(_imgsign.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.2),mostCurrent.activityBA));
 break; }
}
;
_anim.Start();
}
};
mostCurrent._pnltrollyholder.Initialize(mostCurrent.activityBA,"");
// The holder starts one screen to the left of the first segment. Its top at 35% plus the inside
// panel's 30.8% within it puts the trolley's inside at 65.8% of screen height. Its left edge after
// the first walk (0) plus 18.7% gives 18.7%, the corner of the docking rectangle set below.
mostCurrent._pnlscrollable.AddView((android.view.View)(mostCurrent._pnltrollyholder.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA));
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._pnlsection.length-1);
_i = (int) (0) ;
for (;(step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31) ;_i = ((int)(0 + _i + step31)) ) {
mostCurrent._pnlsection[_i].Initialize(mostCurrent.activityBA,"");
// Section panels are added after the holder, at the same x offsets of i*W, so they are drawn above
// it until _movetrolly raises the holder.
mostCurrent._pnlscrollable.AddView((android.view.View)(mostCurrent._pnlsection[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
}
};
// docking area: the inside of the trolly
mostCurrent._rect.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65.8),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.7),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.8),mostCurrent.activityBA)));
_createtrolly();
// Must come before _fillnextsegment, because SetOrder writes into the order line views that
// _createpanelorder initializes.
_createpanelorder();
_fillnextsegment();
_movetrolly();
return "";
}
/**
 * Trolley layers inside the holder, in drawing order: back picture, inside panel, front picture,
 * then the kid. Items that _addtotrolly adds to the inside panel therefore sit between the back
 * and the front. The kid starts with the blinking animation.
 */
public static String  _createtrolly() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgtrollyback = null;
_imgtrollyback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgtrollyback.Initialize(mostCurrent.activityBA,"");
_imgtrollyback.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgtrollyback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fruit_section/trolly_back.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._imgcostumer.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgcostumer.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._pnltrollyinside.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgtrollyfront.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgtrollyfront.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgtrollyfront.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fruit_section/trolly_front.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._pnltrollyholder.AddView((android.view.View)(_imgtrollyback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.8),mostCurrent.activityBA));
mostCurrent._pnltrollyholder.AddView((android.view.View)(mostCurrent._pnltrollyinside.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.8),mostCurrent.activityBA));
mostCurrent._pnltrollyholder.AddView((android.view.View)(mostCurrent._imgtrollyfront.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.8),mostCurrent.activityBA));
mostCurrent._pnltrollyholder.AddView((android.view.View)(mostCurrent._imgcostumer.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.4),mostCurrent.activityBA));
// The animations must exist before the kid's background is set from _animkidblink.
_createcustomeranim();
mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animkidblink.getObject()));
mostCurrent._animkidblink.Start();
return "";
}
/**
 * Kid animations, each frame sampled at a third of the screen: blink (1500 ms normal, 200 ms
 * blink), walk (walk_0 to walk_4, 200 ms each), happy (happy_0 and happy_1 twice, 200 ms each) and
 * sad (one 1000 ms frame).
 */
public static String  _createcustomeranim() throws Exception{
int _i = 0;
mostCurrent._animkidblink.Initialize();
mostCurrent._animkidblink.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/normal.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (1500));
mostCurrent._animkidblink.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/blink.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
mostCurrent._animkidwalk.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (4);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6)) ) {
mostCurrent._animkidwalk.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/walk_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
}
};
mostCurrent._animkidhappy.Initialize();
mostCurrent._animkidhappy.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/happy_"+BA.NumberToString((int) (0))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
mostCurrent._animkidhappy.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/happy_"+BA.NumberToString((int) (1))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
mostCurrent._animkidhappy.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/happy_"+BA.NumberToString((int) (0))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
mostCurrent._animkidhappy.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/happy_"+BA.NumberToString((int) (1))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
mostCurrent._animkidsad.Initialize();
mostCurrent._animkidsad.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"char/sad.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (1000));
return "";
}
public static String  _createpanelorder() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
int _i = 0;
mostCurrent._pnlorder.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlorder.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fruit_section/paper.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlorder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58.2),mostCurrent.activityBA));
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fruit_section/tick.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._imgitemonorder.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
// The item views carry the event name "imgItemOnOrder".
mostCurrent._imgitemonorder[_i].Initialize(mostCurrent.activityBA,"imgItemOnOrder");
mostCurrent._imgitemonorder[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgordertick[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgordertick[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgordertick[_i].setBitmap((android.graphics.Bitmap)(_b.getObject()));
mostCurrent._imgordertick[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgcounteronorder[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgcounteronorder[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._pnlorder.AddView((android.view.View)(mostCurrent._imgitemonorder[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.1),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._pnlorder.AddView((android.view.View)(mostCurrent._imgcounteronorder[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.1),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
mostCurrent._pnlorder.AddView((android.view.View)(mostCurrent._imgordertick[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.7),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.1),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
}
};
return "";
}
/**
 * Prepares the current segment: the ids, then the shelf items, then a new order. SetOrder relies
 * on _lstitemstodisplayindex having been refreshed first.
 */
public static String  _fillnextsegment() throws Exception{
// Clear empties the old list object; the next line then replaces the field with a new list.
mostCurrent._lstitemstodisplayindex.Clear();
mostCurrent._lstitemstodisplayindex = _getitemstodisplay();
_fillfruits();
_setorder();
return "";
}
/**
 * Places the floating items of the current segment on its shelf panel. For each id it creates the
 * set number of copies (4, 3 and 3 by segment), so segment 0 gets 6 * 4 = 24 items, segment 1 gets
 * 5 * 3 = 15 and segment 2 gets 6 * 3 = 18.
 */
public static String  _fillfruits() throws Exception{
int[] _copiesperitem = null;
int _i = 0;
int _clsindex = 0;
int _l = 0;
int _column = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
anywheresoftware.b4a.objects.collections.List _center = null;
// Shelf bitmaps are named item_<segment>_<id>, sampled at a third of the screen, and indexed by
// id.
mostCurrent._bmpitemonshelf = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_intallitemcount[_intcurrentsegment]];
{
int d0 = mostCurrent._bmpitemonshelf.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpitemonshelf[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._bmpitemonshelf.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
mostCurrent._bmpitemonshelf[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meat_section"+"/item_"+BA.NumberToString(_intcurrentsegment)+"_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
}
};
// how many copies of each item are placed on the shelf, per segment
_copiesperitem = new int[]{(int) (4),(int) (3),(int) (3)};
mostCurrent._clsitem = new com.weldelia.kiddosinsupermarket.clsfloatingwindow[(int) (_intallitemcount[_intcurrentsegment]*_copiesperitem[_intcurrentsegment])];
{
int d0 = mostCurrent._clsitem.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._clsitem[i0] = new com.weldelia.kiddosinsupermarket.clsfloatingwindow();
}
}
;
_clsindex = (int) (0);
{
final int step26 = 1;
final int limit26 = (int) (_intallitemcount[_intcurrentsegment]-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26)) ) {
// _l is the item id. _getitemstodisplay lists the ids 0..count-1, so _l equals _i here.
_l = (int)(BA.ObjectToNumber(mostCurrent._lstitemstodisplayindex.Get(_i)));
{
final int step48 = 1;
final int limit48 = (int) (_copiesperitem[_intcurrentsegment]-1);
_column = (int) (0) ;
for (;(step48 > 0 && _column <= limit48) || (step48 < 0 && _column >= limit48) ;_column = ((int)(0 + _column + step48)) ) {
// Each item starts at (0, full height) in the segment's panel at 10% x 10%; _resize and _move
// below then put it in its shelf slot.
mostCurrent._clsitem[_clsindex]._initialize(mostCurrent.activityBA,mostCurrent._pnlsection[_intcurrentsegment],(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),getObject());
mostCurrent._clsitem[_clsindex]._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._clsitem[_clsindex]._stillvisible = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._clsitem[_clsindex]._touchslop = (int) (0);
// These listener names lead to After_Stick, Entering_Dock, After_Dock and After_Undock in this
// class.
mostCurrent._clsitem[_clsindex]._setonsticklistener("After_Stick");
mostCurrent._clsitem[_clsindex]._setonenterdockarealistener("Entering_Dock");
mostCurrent._clsitem[_clsindex]._setondocklistener("After_Dock");
mostCurrent._clsitem[_clsindex]._setonundocklistener("After_Undock");
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(mostCurrent._bmpitemonshelf[_l].getObject()));
mostCurrent._clsitem[_clsindex]._setbackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._clsitem[_clsindex]._setenableresizeafterdock(anywheresoftware.b4a.keywords.Common.False);
// Tag is the item id, tag2 the shelf index, and the dock number the copy's column; _itemout uses
// all three to find the item's home slot again.
mostCurrent._clsitem[_clsindex]._settag((Object)(_l));
mostCurrent._clsitem[_clsindex]._settag2(_i);
mostCurrent._clsitem[_clsindex]._setdocknum(_column);
mostCurrent._clsitem[_clsindex]._adddockingarea(mostCurrent._rect);
_center = new anywheresoftware.b4a.objects.collections.List();
_center = _getclsplace(_i,_column,_l);
mostCurrent._clsitem[_clsindex]._resize((int)(BA.ObjectToNumber(_center.Get((int) (2)))),(int)(BA.ObjectToNumber(_center.Get((int) (3)))));
mostCurrent._clsitem[_clsindex]._move((int)(BA.ObjectToNumber(_center.Get((int) (0)))),(int)(BA.ObjectToNumber(_center.Get((int) (1)))),anywheresoftware.b4a.keywords.Common.True);
_clsindex = (int) (_clsindex+1);
}
};
}
};
return "";
}
// returns {left, top, width, height} of an item on the shelf
public static anywheresoftware.b4a.objects.collections.List  _getclsplace(int _index,int _column,int _id) throws Exception{
// The base left and top computed below are used by segments 0 and 2; segment 1 uses its own table
// of points instead.
int _left = 0;
int _top = 0;
int[] _pos = null;
anywheresoftware.b4a.objects.collections.List _result = null;
// shelf slots: two per row, three rows
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.7),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.2),mostCurrent.activityBA)*(_index%2));
if (_index<2) { 
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.8),mostCurrent.activityBA);
 }else if (_index<4) { 
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.7),mostCurrent.activityBA);
 }else {
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.5),mostCurrent.activityBA);
 };
_pos = new int[(int) (2)];
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// Segment 0 places copies 4.5% apart on the base slot. For example, index 3 and column 2 give left
// = 23.7 + 22.2 + 9.0 = 54.9% and top = 29.7 + 0.4 = 30.1%, with a size of 7.2% x 15.4%.
switch (BA.switchObjectToInt(_intcurrentsegment,(int) (0),(int) (1),(int) (2))) {
case 0: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.5),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.4),mostCurrent.activityBA)}));
 break; }
case 1: {
// in this segment each copy of an item has its own fixed place
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
switch (BA.switchObjectToInt(_column,(int) (0),(int) (1),(int) (2))) {
case 0: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.3),mostCurrent.activityBA)};
 break; }
case 1: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.2),mostCurrent.activityBA)};
 break; }
case 2: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.6),mostCurrent.activityBA)};
 break; }
}
;
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_pos[(int) (0)],_pos[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.3),mostCurrent.activityBA)}));
 break; }
case 1: {
switch (BA.switchObjectToInt(_column,(int) (0),(int) (1),(int) (2))) {
case 0: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.0),mostCurrent.activityBA)};
 break; }
case 1: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.4),mostCurrent.activityBA)};
 break; }
case 2: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.2),mostCurrent.activityBA)};
 break; }
}
;
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_pos[(int) (0)],_pos[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.9),mostCurrent.activityBA)}));
 break; }
case 2: {
switch (BA.switchObjectToInt(_column,(int) (0),(int) (1),(int) (2))) {
case 0: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32.5),mostCurrent.activityBA)};
 break; }
case 1: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.3),mostCurrent.activityBA)};
 break; }
case 2: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.6),mostCurrent.activityBA)};
 break; }
}
;
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_pos[(int) (0)],_pos[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.6),mostCurrent.activityBA)}));
 break; }
case 3: {
switch (BA.switchObjectToInt(_column,(int) (0),(int) (1),(int) (2))) {
case 0: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34.2),mostCurrent.activityBA)};
 break; }
case 1: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39.6),mostCurrent.activityBA)};
 break; }
case 2: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.8),mostCurrent.activityBA)};
 break; }
}
;
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_pos[(int) (0)],_pos[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.1),mostCurrent.activityBA)}));
 break; }
case 4: {
switch (BA.switchObjectToInt(_column,(int) (0),(int) (1),(int) (2))) {
case 0: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.3),mostCurrent.activityBA)};
 break; }
case 1: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33.5),mostCurrent.activityBA)};
 break; }
case 2: {
_pos = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.1),mostCurrent.activityBA)};
 break; }
}
;
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_pos[(int) (0)],_pos[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.8),mostCurrent.activityBA)}));
 break; }
}
;
 break; }
case 2: {
// Segment 2 adds a small per-id offset and a per-id spacing between copies. For example, id 1 at
// index 1 and column 2 gives left = 23.7 + 22.2 + 0.4 + 12.6 = 58.9% and top = 11.8 + 1.2 = 13.0%.
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.2),mostCurrent.activityBA)+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.9),mostCurrent.activityBA)}));
 break; }
case 1: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.4),mostCurrent.activityBA)+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.1),mostCurrent.activityBA)}));
 break; }
case 2: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.0),mostCurrent.activityBA)+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.0),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.2),mostCurrent.activityBA)}));
 break; }
case 3: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.2),mostCurrent.activityBA)+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.7),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.1),mostCurrent.activityBA)}));
 break; }
case 4: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.3),mostCurrent.activityBA)+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.7),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.9),mostCurrent.activityBA)}));
 break; }
case 5: {
_result.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)+_column*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.6),mostCurrent.activityBA)}));
 break; }
}
;
 break; }
}
;
return _result;
}
/**
 * Returns the ids 0..count-1 for the current segment; for example, segment 1 gives [0, 1, 2, 3,
 * 4].
 */
public static anywheresoftware.b4a.objects.collections.List  _getitemstodisplay() throws Exception{
int _count = 0;
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_count = _intallitemcount[_intcurrentsegment];
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_count-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
_result.Add((Object)(_i));
}
};
return _result;
}
/**
 * Starts SetOrder, which returns at its first Sleep, after all three order lines have been filled.
 */
public static void  _setorder() throws Exception{
ResumableSub_SetOrder rsub = new ResumableSub_SetOrder(null);
rsub.resume(processBA, null);
}
/**
 * Recreates every game object and resets the segment and sound fields. It runs through the
 * "globals" event on each activity creation, so a new instance starts again at segment 0 with
 * empty orders.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrollable = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._pnltrollyinside = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgtrollyfront = new anywheresoftware.b4a.objects.ImageViewWrapper();
_inttotalsegment = (int) (3);
_intcurrentsegment = (int) (0);
mostCurrent._pnlsection = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int d0 = mostCurrent._pnlsection.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlsection[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._clsitem = new com.weldelia.kiddosinsupermarket.clsfloatingwindow[(int) (0)];
{
int d0 = mostCurrent._clsitem.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._clsitem[i0] = new com.weldelia.kiddosinsupermarket.clsfloatingwindow();
}
}
;
mostCurrent._bmpitemonshelf = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int d0 = mostCurrent._bmpitemonshelf.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpitemonshelf[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._pnlorder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltrollyholder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgitemonorder = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgitemonorder.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgitemonorder[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgcounteronorder = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgcounteronorder.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgcounteronorder[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgordertick = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgordertick.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgordertick[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._glide = new com.velrilix.VelriLix();
_intallitemcount = new int[]{(int) (6),(int) (5),(int) (6)};
mostCurrent._mporder = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpcurrent = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lstitemstodisplayindex = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgcostumer = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._animkidblink = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._animkidsad = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._animkidhappy = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._animkidwalk = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgclosechecklist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intputsound = 0;
_intwrong = 0;
_inthappy = new int[(int) (3)];
_intticksound = 0;
_intwalk = 0;
_intlevelcomplete = 0;
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_intwrongitemsound = 0;
_intwrongitemsoundid = 0;
_inttoomuchitemsound = 0;
_inttoomuchitemsoundid = 0;
// The section number is the starter's value for the meat section.
_currentsection = mostCurrent._starter._meat_section;
return "";
}
/**
 * Finishes the activity early from the checklist, without waiting for LevelComplete.
 */
public static String  _imgclosechecklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Banners are added only when the starter's ad flag is set and an internet check passes. A failure
 * logs the exception message.
 */
public static String  _initads() throws Exception{
try { if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_showbannerads();
 };
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("25046281",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _initsounds() throws Exception{
// The sound pool plays at most five streams at once. General sounds come from the sound folder,
// while the wrong-product and too-many voices come from the language-specific sounds folder. A
// failed load skips the remaining loads and is logged.
try { mostCurrent._sp.Initialize((int) (5));
_intputsound = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\put.mp3");
_intwrong = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\wrong_0.wav");
{
final int step4 = 1;
final int limit4 = (int) (_inthappy.length-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_inthappy[_i] = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\kid_happy_"+BA.NumberToString(_i)+".mp3");
 }
};
_intticksound = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\correct_0.mp3");
_intwalk = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\walk.wav");
_intlevelcomplete = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\level_complete.mp3");
_intwrongitemsound = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\wrong_product.mp3");
_inttoomuchitemsound = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\too_much_product.mp3");
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("23014679",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Moves a rejected item back to where _fillfruits put it, using its stored shelf index, column and
 * id, offset by 0.1% of the screen in each direction.
 */
public static String  _itemout(com.weldelia.kiddosinsupermarket.clsfloatingwindow _t) throws Exception{
anywheresoftware.b4a.objects.collections.List _center = null;
try { _center = new anywheresoftware.b4a.objects.collections.List();
_center = _getclsplace(_t._gettag2(),_t._getdocknum(),(int)(BA.ObjectToNumber(_t._gettag())));
_t._move((int)(BA.ObjectToNumber(_center.Get((int) (0)))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)),(int)(BA.ObjectToNumber(_center.Get((int) (1)))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
} 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("24128780",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Plays this section's "done_<section>" voice from the language's sounds folder, creating the
 * player if needed; nothing is loaded when muted.
 */
public static String  _playdonesound() throws Exception{
String _ssound = "";
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mpguidevoice.IsInitialized())) { 
mostCurrent._mpguidevoice.Initialize();};
// A clip that is still playing is stopped before the load below.
if (mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("23145739",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The size comes from _getadmobsize for the given position. "center" gets the smart banner size
 * and any other position the standard banner. The event name "BannerAd" routes load failures to
 * _bannerad_failedtoreceivead.
 */
public static String  _showadmobbannerad(String _position) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
int[] _size = null;
try { _adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_size = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_position);
switch (BA.switchObjectToInt(_position,"center")) {
case 0: {
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview1.SIZE_SMART_BANNER);
 break; }
default: {
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview1.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_adview1.getObject()),_size[(int) (0)],_size[(int) (1)],_size[(int) (2)],_size[(int) (3)]);
_adview1.LoadAd();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("25242899",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showbannerads() throws Exception{
try { if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// Screens smaller than the starter's threshold get one centered banner; larger screens choose
// their layout by _intadtype.
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
// switchObjectToInt returns the position of the matching value. Types 1, 2, 3, 5 and 7 map to
// cases 0 to 4 (two banners, left and right), 4 maps to case 5 (left plus the other banner type at
// right), and 6 maps to case 6 (centered). For example, type 5 is at position 3, so it gets two
// banners. Types not listed fall to default.
switch (BA.switchObjectToInt(mostCurrent._main._intadtype,(int) (1),(int) (2),(int) (3),(int) (5),(int) (7),(int) (4),(int) (6))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_showtapsellbannerad("left");
_showtapsellbannerad("right");
 break; }
case 5: {
_showtapsellbannerad("left");
_showadmobbannerad("right");
 break; }
case 6: {
_showadmobbannerad("center");
 break; }
default: {
_showtapsellbannerad("center");
 break; }
}
;
 };
 };
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("25111845",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds a 320 x 50 dip panel at the bottom of the activity and fills it with a banner for the zone.
 * The left edge is 0 for "left", (W - 320 dip)/2 for "center", and W - 320 dip for "right", which
 * also uses the second zone token. For example, with W = 1920 px and density 2, 320 dip is 640 px,
 * so center starts at 640 and right at 1280.
 */
public static String  _showtapsellbannerad(String _position) throws Exception{
ir.tapsell.sdk.b4a.Tapsell _t = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbanner = null;
String _zoneid = "";
int _pnlbanner_left = 0;
try { _t = new ir.tapsell.sdk.b4a.Tapsell();
_t.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_pnlbanner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbanner.Initialize(mostCurrent.activityBA,"");
_zoneid = mostCurrent._starter._tapsellbannertoken;
_pnlbanner_left = 0;
switch (BA.switchObjectToInt(_position,"left","center","right")) {
case 0: {
_pnlbanner_left = (int) (0);
 break; }
case 1: {
_pnlbanner_left = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
 break; }
case 2: {
_zoneid = mostCurrent._starter._tapsellbannertoken2;
_pnlbanner_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_pnlbanner.getObject()),_pnlbanner_left,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_t.fillBannerAd((android.view.ViewGroup)(_pnlbanner.getObject()),_zoneid,(int) (1));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("25177375",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Hides the paper and fills the new segment, whose index CheckWin has already raised. It then
 * scrolls pnlscrollable one screen left over 2 s while _movetrolly walks the trolley one screen
 * right inside it. The two translations cancel on screen, so the trolley stays in place while the
 * shelves slide past.
 */
public static String  _startnextsection() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _animmove = null;
mostCurrent._pnlorder.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fillnextsegment();
_animmove = new flm.b4a.animationplus.AnimationPlusWrapper();
_animmove.InitializeTranslate(mostCurrent.activityBA,"animMove",(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0));
_animmove.setDuration((long) (2000));
_animmove.setRepeatCount((int) (0));
_animmove.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_animmove.Start((android.view.View)(mostCurrent._pnlscrollable.getObject()));
_movetrolly();
return "";
}
}
