/*
 * Runs the ice-cream memory game screen as a B4A activity: twelve face-down cards in a 3 by 4 grid
 * hide six pairs of ice-cream pictures, and the player flips two at a time to find pairs. The
 * Android lifecycle methods set up the BA runtime objects and forward events to the
 * underscore-prefixed subs, which keep all game state in fields reached through the static
 * mostCurrent instance. _activity_create builds the grid in _createui, whose _fillgame deals and
 * previews the cards; each cover tap runs _imgcover_click, which feeds _checkwin, and on a match
 * _checkwin animates two hands and calls _checktotalwin until _levelcomplete shows the checklist
 * and closes the screen. A full-screen touch-blocking panel is brought to the front during each
 * timed sequence and sent back when it ends, so a second tap cannot start another sequence
 * meanwhile. Banner ads are placed at the bottom through Tapsell or AdMob, chosen from settings
 * held in other modules.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import ir.tapsell.sdk.b4a.Tapsell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class icecreamsection extends Activity implements B4AActivity{
	/**
	 * Instance in front; every static sub reads the game fields through it, so it must be set
	 * before any of them runs. onCreate and onResume set it, and onPause sets it to null unless
	 * dontPause is true.
	 */
	public static icecreamsection mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a laid-out view; once true it stops further
	 * polling and any second afterFirstLayout call.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed on as the
	 * first-time flag, which gates the spoken hint in _activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created in the first onCreate and reused after that, so the static
	 * subs keep working when Android recreates the activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance is not finishing, so a later onCreate can finish that
     * stale instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Full-screen root panel that holds the background, the card grid, the hands and, at the end, the
 * checklist.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
/**
 * Grid indexes of the cards flipped in the current turn; _checkwin acts once it holds two and
 * clears it afterwards.
 */
public anywheresoftware.b4a.objects.collections.List _lstcheckwin = null;
/**
 * Cover image views hidden in the current turn, shown again after a mismatch.
 */
public anywheresoftware.b4a.objects.collections.List _lstflippeditems = null;
/**
 * Maps each grid index to the index of its partner card, stored both ways so either card of a pair
 * can be looked up.
 */
public anywheresoftware.b4a.objects.collections.Map _mpmatches = null;
/**
 * Full-screen panel whose click sub does nothing; it is brought to the front to take taps away
 * from the cards while a sequence runs, and sent to the back when the sequence ends.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlblocktouch = null;
/**
 * Pairs found in the current deal; _checktotalwin compares it with half of _intitemcount, and
 * _replay resets it.
 */
public static int _intcount = 0;
/**
 * Grid index to picture category, filled by _fillgame for both cards of every pair.
 */
public anywheresoftware.b4a.objects.collections.Map _mpselecteditems = null;
public static int _intwincount = 0;
/**
 * Card count, 12 from _globals. The grid loop in _createui places exactly 12 holders, so a smaller
 * value would index past the arrays and a larger one would leave holders unplaced; _fillgame also
 * needs it to be even and at most twice _intcategorycount.
 */
public static int _intitemcount = 0;
/**
 * Sized by a literal 12 in _globals, while the parallel item and holder arrays use _intitemcount.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgcover = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgitem = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlholder = null;
public anywheresoftware.b4a.objects.collections.List _lstseletedcatindex = null;
/**
 * Raised together with _intwincount when all pairs of a deal are found.
 */
public static int _intwincounter = 0;
/**
 * One cover bitmap shared by all twelve covers, loaded in _activity_create before _createui starts
 * dealing.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcover = null;
/**
 * Number of picture files icecream/0 to icecream/11 to draw from; _fillgame picks pair categories
 * from 0 up to one less than this value.
 */
public static int _intcategorycount = 0;
/**
 * Two hand poses: index 0 is used while the hands slide in, index 1 is set when a matched picture
 * is placed in the hands.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmphand = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imghand = null;
/**
 * Two hand panels stacked vertically and parked just off the right edge between turns.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlhand = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgicecreaminhand = null;
/**
 * Tick images 0 to 7 of the checklist, one per section; _levelcomplete reads them only after it
 * has loaded the checklist layout.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_7 = null;
/**
 * Sound pool for short effects; the int fields below hold the sound IDs that its Load calls
 * return.
 */
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intappear = 0;
public static int _intflip = 0;
public static int _intwhooshin = 0;
public static int _intwhooshout = 0;
public static int _intcorrect = 0;
public static int _intwrong = 0;
public static int _intlevelcomplete = 0;
/**
 * Player for the longer spoken hint and done clips; shared by _playguidesound and _playdonesound
 * and stopped in _activity_pause.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
/**
 * This section's number, parsed from a starter string in _globals; it picks the tick to animate
 * and names the hint and done sound files.
 */
public static int _currentsection = 0;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.kiddosinsupermarket.main _main = null;
public com.weldelia.kiddosinsupermarket.cashiersection _cashiersection = null;
public com.weldelia.kiddosinsupermarket.meatsection _meatsection = null;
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
public com.weldelia.kiddosinsupermarket.localized _localized = null;
public com.weldelia.kiddosinsupermarket.notificationlauncher _notificationlauncher = null;
public com.weldelia.kiddosinsupermarket.setting _setting = null;
public com.weldelia.kiddosinsupermarket.httputils2service _httputils2service = null;
public com.weldelia.kiddosinsupermarket.xuiviewsutils _xuiviewsutils = null;

    /**
     * Sets up the runtime and an empty layout, then defers the B4A create event until that layout
     * has a real size.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in the process: builds processBA, loads the sub table for this class and
		// records the screen density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.icecreamsection");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (icecreamsection).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, or Android throws, so the title is
		// removed first.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared so that no stale activity BA is reachable until afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The poller is handed to startFromActivity; when that returns true, the poller is also
        // scheduled 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the root layout has a nonzero width, then writes the measured size into
 * the layout params and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable{
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause before the first layout clears mostCurrent, which ends the polling.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the layout keeps that fixed size
			// from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity-level BA and wrapper, raises globals and then activity_create, and
     * finally resumes; _globals must run first because it allocates the wrappers that
     * _activity_create fills.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.icecreamsection");
		// Held weakly so the process runtime does not keep a finished activity alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ID numbering for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime objects are also passed on through the SHELL and CREATE
        // events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.icecreamsection", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the activity globals, which read starter fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (icecreamsection) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later creates pass false and skip the spoken hint.
		isFirst = false;
		// activity_create may have opened another activity that replaced mostCurrent; the resume
		// is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (icecreamsection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so the class still loads on API levels
        // that lack it.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
                e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items added by the B4A code; onCreateOptionsMenu turns them into real menu
	 * items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the menu; otherwise each collected item is added with
	 * its icon, its action-bar flag and a click listener that raises the event name plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items collected, false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem  bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Lower-cased with BA.cul to match the lower-case sub names this class uses.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 /**
  * Only the action-bar home item is handled here; other items go to the platform.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
     * Focus changes are forwarded only when a handler for them exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one menu item's event name; it raises the click from the UI thread with
	 * the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return icecreamsection.class;
	}
    /**
     * Whether activity_keypress and activity_keyup handlers exist, looked up on the first key
     * event and cached; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook that returns true consumes the key. Otherwise, when activity_keypress exists, Back on
	 * API 18 and above is handled on a later pass of the message loop and consumed at once, and
	 * any other key is passed to the handler directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress. A null or true result consumes the key, and a false result for
     * Back finishes the activity, so the handler has to return false to let Back close the screen.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
	/**
	 * Same pattern as onKeyDown, for activity_keyup and without the Back case.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * Stores the new intent so that getIntent returns it, then runs the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has created _activity, and nothing for an instance that
     * is no longer mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (icecreamsection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (icecreamsection) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent cleared, which
        // stops a pending WaitForLayout or ResumeMessage.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish leaves this instance to be finished by onCreate if Android
        // builds a new one.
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
    /**
     * The resume event is posted, not raised directly, and it is skipped while activityBA is null
     * because afterFirstLayout raises its own resume.
     */
    @Override 
	public void onResume() {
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
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs; a pause in between drops the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            icecreamsection mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (icecreamsection) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The runtime gets the result first so pending callers receive it; the hook then sees only
      * the two codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Runs _globals through the event system, which gives each new instance fresh wrappers and
     * zeroed counters.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission with its name and whether it was
     * granted; for permissions A and B with results granted and denied, it raises (A, true) and
     * then (B, false).
     */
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
 * Reflective call into the main module; any failure is rethrown unchecked, so creation stops
 * instead of running with process globals unset.
 */
public static void initializeProcessGlobals() {
		try {
            // the process globals of all modules are initialized by the main module
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Prepares the lists, the cover bitmap and the sounds, builds the UI and deals, then starts the
 * ads and, on the first create only, the spoken hint.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// When the screen is off, the method returns before any list, bitmap or view is set up.
if (mostCurrent._cpublic._isscreenon(mostCurrent.activityBA)==Common.False) { 
if (true) return "";};
mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._lstcheckwin.Initialize();
mostCurrent._lstflippeditems.Initialize();
mostCurrent._mpmatches.Initialize();
mostCurrent._lstseletedcatindex.Initialize();
// Sampled at a third of the width and half the height; a 1920 by 1080 layout asks for about 640 by
// 540 pixels.
mostCurrent._bmpcover.InitializeSample(Common.File.getDirAssets(),"icecream_section/cover.webp",(int)(mostCurrent._lv.Width/(double)3),(int)(mostCurrent._lv.Height/(double)2));
// Sounds are loaded before _createui because its _fillgame plays the appear sound straight away.
_initsounds();
_createui();
_initads();
if (_firsttime) { 
_playguidesound();};
return "";
}
/**
 * Stops a guide clip that is still running when the screen pauses; any error is logged, not
 * thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if (Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("268616199",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Raised by the AdMob view created with event name BannerAd when no ad arrives; a Tapsell banner
 * takes its place, on the right when _intadtype is 4 and centered otherwise.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}
public static void  _checktotalwin() throws Exception{
// A resumable sub is a state machine: resume loops over state, and Common.Sleep stores the state
// to continue from and returns, after which the runtime calls resume again once the delay has
// passed.
ResumableSub_CheckTotalWin rsub = new ResumableSub_CheckTotalWin(null);
rsub.resume(processBA, null);
}
/**
 * Checks whether the deal is complete. With 12 cards the tests read _intcount below 7 and then
 * _intcount equal to 6, so after the sixth pair it waits one second and then raises both win
 * counters around _levelcomplete.
 */
public static class ResumableSub_CheckTotalWin extends BA.ResumableSub {
public ResumableSub_CheckTotalWin(com.weldelia.kiddosinsupermarket.icecreamsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.icecreamsection parent;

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
//if
this.state = 8;
// 12 / 2 + 1 = 7; any count below that goes on to the exact test.
if (_intcount<_intitemcount/(double)2+1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
if (_intcount==_intitemcount/(double)2) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Delays _levelcomplete by one second after the last pair.
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 9;
return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

case 9:
this.state = 7;
_intwincounter = (int) (_intwincounter+1);
_levelcomplete();
_intwincount = (int) (_intwincount+1);
if (true) break;

            }
        }
    }
}
public static void  _checkwin() throws Exception{
ResumableSub_CheckWin rsub = new ResumableSub_CheckWin(null);
rsub.resume(processBA, null);
}
/**
 * Settles a turn. A pair plays the correct sound, slides the hands in, puts the picture in both
 * hands, hides both cards, counts the pair, slides the hands out and checks for a full set. A miss
 * plays the wrong sound, waits, and turns both cards face down again. Both paths clear the turn
 * lists and release the touch blocker; with only one card flipped, only the blocker is released.
 */
public static class ResumableSub_CheckWin extends BA.ResumableSub {
public ResumableSub_CheckWin(com.weldelia.kiddosinsupermarket.icecreamsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.icecreamsection parent;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
int step26;
int limit26;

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
//if
this.state = 24;
// Two flipped cards end a turn; a single card stays in the lists for the next tap.
if (mostCurrent._lstcheckwin.getSize()==2) { 
this.state = 3;
 }else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 21;
// the second flipped card must be the partner of the first one
if ((mostCurrent._lstcheckwin.Get((int) (1))).equals(mostCurrent._mpmatches.Get(mostCurrent._lstcheckwin.Get((int) (0))))) { 
this.state = 6;
 }else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (Common.Not(mostCurrent._starter._mute)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Plays at full volume on both channels with priority 1, no loop and normal rate, then waits 200
// ms before the hands move.
mostCurrent._sp.Play(_intcorrect,1,1,(int) (1),(int) (0),1);
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 25;
return;

case 10:
this.state = 21;
// The hands slide in over 500 ms; the 700 ms sleep lets that finish before the picture is placed.
_handin();
Common.Sleep(mostCurrent.activityBA,this,700);
this.state = 26;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 16;
if (Common.Not(mostCurrent._starter._mute)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
mostCurrent._sp.Play(_intwrong,1,1,(int) (1),(int) (0),1);
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 29;
return;

case 16:
this.state = 17;
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 30;
return;

case 17:
//for
this.state = 20;
step26 = 1;
// Loops over the covers hidden in this turn, normally two.
limit26 = (int) (mostCurrent._lstflippeditems.getSize()-1);
_i = (int) (0) ;
this.state = 31;
if (true) break;

case 19:
this.state = 32;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Shows each hidden cover again, so both cards are face down.
_img.setObject((android.widget.ImageView)(mostCurrent._lstflippeditems.Get(_i)));
_img.setVisible(Common.True);
if (true) break;

case 20:
this.state = 21;
// Hides both pictures and clears the holder backgrounds, returning both cards to the covered
// state.
mostCurrent._imgitem[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (0))))].setVisible(Common.False);
mostCurrent._imgitem[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (1))))].setVisible(Common.False);
mostCurrent._pnlholder[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (0))))].SetBackgroundImageNew((android.graphics.Bitmap)(Common.Null));
mostCurrent._pnlholder[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (1))))].SetBackgroundImageNew((android.graphics.Bitmap)(Common.Null));
if (true) break;

case 21:
this.state = 24;
// Both paths meet here, so the next turn starts with empty lists.
mostCurrent._lstcheckwin.Clear();
mostCurrent._lstflippeditems.Clear();
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = -1;
// Taps are released only after every sleep of this sequence has run.
mostCurrent._pnlblocktouch.SendToBack();
if (true) break;

case 25:
this.state = 10;
if (true) break;

case 26:
this.state = 21;
// Both hands get the first card's picture, which is also the second card's picture since the two
// form a pair.
mostCurrent._imgicecreaminhand[(int) (0)].setBitmap(mostCurrent._imgitem[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (0))))].getBitmap());
mostCurrent._imgicecreaminhand[(int) (1)].setBitmap(mostCurrent._imgitem[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (0))))].getBitmap());
// Both hands switch to pose 1 while they hold the picture.
mostCurrent._imghand[(int) (0)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmphand[(int) (1)].getObject()));
mostCurrent._imghand[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmphand[(int) (1)].getObject()));
// The matched holders stay hidden until _fillgame shows them again in the next deal.
mostCurrent._pnlholder[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (0))))].setVisible(Common.False);
mostCurrent._pnlholder[(int)(BA.ObjectToNumber(mostCurrent._lstcheckwin.Get((int) (1))))].setVisible(Common.False);
// The count has to rise before _checktotalwin compares it with half of _intitemcount.
_intcount = (int) (_intcount+1);
Common.Sleep(mostCurrent.activityBA,this,700);
this.state = 27;
return;

case 27:
this.state = 21;
_handout();
Common.Sleep(mostCurrent.activityBA,this,700);
this.state = 28;
return;

case 28:
this.state = 21;
// Called after the hands have left; it runs synchronously only up to its own Sleep, so its delay
// does not hold up this sub.
_checktotalwin();
if (true) break;

case 29:
this.state = 16;
if (true) break;

case 30:
this.state = 17;
if (true) break;

case 31:
this.state = 20;
// With no flipped covers the limit is -1 and the body is skipped.
if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 19;
if (true) break;

case 32:
this.state = 31;
_i = ((int)(0 + _i + step26)) ;
if (true) break;

            }
        }
    }
}
/**
 * Builds the background panel, the touch blocker, the card holders in a grid and the two hand
 * panels, then calls _fillgame to deal.
 */
public static String  _createui() throws Exception{
int _i = 0;
int _r = 0;
int _c = 0;
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"icecream_section/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Given the event name pnlBlockTouch, whose click sub does nothing; it starts at the back so that
// the cards receive taps.
mostCurrent._pnlblocktouch.Initialize(mostCurrent.activityBA,"pnlBlockTouch");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlblocktouch.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlblocktouch.SendToBack();
{
final int step36 = 1;
final int limit36 = (int) (mostCurrent._pnlholder.length-1);
for (_i = (int) (0); (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36))) {
mostCurrent._pnlholder[_i].Initialize(mostCurrent.activityBA,"");
// -1 marks a holder not yet dealt; _fillgame replaces it with the holder's own index.
mostCurrent._pnlholder[_i].setTag((Object)(-1));
// Covers raise imgcover_click; they stay hidden until the preview in _fillgame ends.
mostCurrent._imgcover[_i].Initialize(mostCurrent.activityBA,"imgCover");
mostCurrent._imgcover[_i].setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
mostCurrent._imgcover[_i].setVisible(Common.False);
mostCurrent._imgitem[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgitem[_i].setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
mostCurrent._imgitem[_i].setVisible(Common.False);
// The picture and the cover fill the same area, and the cover is added last, so it draws on top.
mostCurrent._pnlholder[_i].AddView((android.view.View)(mostCurrent._imgitem[_i].getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (14.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (26.3),mostCurrent.activityBA));
mostCurrent._pnlholder[_i].AddView((android.view.View)(mostCurrent._imgcover[_i].getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (14.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (26.3),mostCurrent.activityBA));
 }
};
_i = (int) (0);
// cards are laid out in a grid of 3 rows and 4 columns
{
final int step43 = 1;
final int limit43 = (int) (2);
for (_r = (int) (0); (step43 > 0 && _r <= limit43) || (step43 < 0 && _r >= limit43); _r = ((int)(0 + _r + step43))) {
{
final int step44 = 1;
final int limit44 = (int) (3);
for (_c = (int) (0); (step44 > 0 && _c <= limit44) || (step44 < 0 && _c >= limit44); _c = ((int)(0 + _c + step44))) {
// Column c and row r go to 7.2% + 17.1%·c across and 6.9% + 26.8%·r down. The last card, c = 3 and
// r = 2, starts at 58.5% by 60.5% and ends at 72.8% by 86.8%. The running _i gives each holder the
// index 4·r + c.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlholder[_i].getObject()),(int) (Common.PerXToCurrent((float) (7.2),mostCurrent.activityBA)+Common.PerXToCurrent((float) (17.1),mostCurrent.activityBA)*_c),(int) (Common.PerYToCurrent((float) (6.9),mostCurrent.activityBA)+Common.PerYToCurrent((float) (26.8),mostCurrent.activityBA)*_r),Common.PerXToCurrent((float) (14.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (26.3),mostCurrent.activityBA));
_i = (int) (_i+1);
 }
};
 }
};
{
final int step55 = 1;
final int limit55 = (int) (mostCurrent._bmphand.length-1);
for (_i = (int) (0); (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55))) {
// Loads hand_0 and hand_1 at the same sample size as the cover.
mostCurrent._bmphand[_i].InitializeSample(Common.File.getDirAssets(),"icecream_section/hand_"+BA.NumberToString(_i)+".webp",(int)(mostCurrent._lv.Width/(double)3),(int)(mostCurrent._lv.Height/(double)2));
 }
};
{
final int step58 = 1;
final int limit58 = (int) (mostCurrent._imghand.length-1);
for (_i = (int) (0); (step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58); _i = ((int)(0 + _i + step58))) {
// Hand i is placed at x 100% and y 41%·i, so hand 0 covers 0 to 40.8% of the height and hand 1
// covers 41 to 81.8%.
mostCurrent._pnlhand[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imghand[_i].Initialize(mostCurrent.activityBA,"imgCover");
mostCurrent._imghand[_i].setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
// Each hand starts in pose 0 with no picture in it.
mostCurrent._imghand[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmphand[(int) (0)].getObject()));
mostCurrent._imgicecreaminhand[_i].Initialize(mostCurrent.activityBA,"imgCover");
mostCurrent._imgicecreaminhand[_i].setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
// The held picture is added before the hand image, so the hand draws over it.
mostCurrent._pnlhand[_i].AddView((android.view.View)(mostCurrent._imgicecreaminhand[_i].getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (14.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (26.3),mostCurrent.activityBA));
mostCurrent._pnlhand[_i].AddView((android.view.View)(mostCurrent._imghand[_i].getObject()),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (14.7),mostCurrent.activityBA),Common.PerXToCurrent((float) (23.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (26.3),mostCurrent.activityBA));
// the hands start outside the right edge of the screen
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlhand[_i].getObject()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)+Common.PerYToCurrent((float) (41),mostCurrent.activityBA)*_i),Common.PerXToCurrent((float) (22.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (40.8),mostCurrent.activityBA));
// Tilts the held picture 20 degrees.
_setrotation((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._imgicecreaminhand[_i].getObject())),(float) (20));
 }
};
// Dealing starts as soon as the views exist; its first part, up to the preview sleep, runs before
// _createui returns.
_fillgame();
return "";
}
/**
 * Starts the deal; the part up to the two-second preview runs before this call returns.
 */
public static void  _fillgame() throws Exception{
ResumableSub_FillGame rsub = new ResumableSub_FillGame(null);
rsub.resume(processBA, null);
}
/**
 * Deals a new board: picks half as many distinct categories as there are cards, places each pair
 * on two random free positions, records partners and categories, then shows every picture for two
 * seconds with taps blocked before covering them. An exception while setting the bitmaps is logged
 * and the deal goes on.
 */
public static class ResumableSub_FillGame extends BA.ResumableSub {
public ResumableSub_FillGame(com.weldelia.kiddosinsupermarket.icecreamsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.icecreamsection parent;
anywheresoftware.b4a.objects.collections.Map _mpselecteditemsindex = null;
int _length = 0;
anywheresoftware.b4a.objects.collections.List _lstorder = null;
int _i = 0;
int _intindex = 0;
int _intrnd1 = 0;
int _intorder = 0;
int _intrnd2 = 0;
int _intorder2 = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int step9;
int limit9;
int step14;
int limit14;
int step43;
int limit43;
int step48;
int limit48;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Map keys stay unique, so a repeated random draw only overwrites its key, and the loop runs until
// 6 different categories are held; with _intcategorycount below 6 it would not end.
_mpselecteditemsindex = new anywheresoftware.b4a.objects.collections.Map();
_mpselecteditemsindex.Initialize();
if (true) break;

case 1:
//do while
this.state = 4;
// pick one distinct category for each pair of cards
if (_mpselecteditemsindex.getSize()<_intitemcount/(double)2) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 1;
// Rnd returns from 0 up to one less than the upper bound, here 0 to 11.
_mpselecteditemsindex.Put((Object)(Common.Rnd((int) (0),_intcategorycount)),(Object)(0));
if (true) break;

case 4:
this.state = 5;
// Positions 0 to 11 are listed, and each is removed once it is dealt.
_length = _intitemcount;
_lstorder = new anywheresoftware.b4a.objects.collections.List();
_lstorder.Initialize();
if (true) break;

case 5:
//for
this.state = 8;
step9 = 1;
limit9 = (int) (_length-1);
_i = 0 ;
this.state = 30;
if (true) break;

case 7:
this.state = 31;
_lstorder.Add((Object)(_i));
if (true) break;

case 8:
this.state = 9;
// The partner and category maps start empty for the new deal.
mostCurrent._mpmatches.Clear();
mostCurrent._mpselecteditems.Initialize();
if (true) break;

case 9:
//for
this.state = 18;
step14 = 1;
limit14 = (int) (_length/(double)2-1);
_i = 0 ;
this.state = 32;
if (true) break;

case 11:
this.state = 12;
// Keys come back in insertion order, so pair i gets the i-th category drawn.
_intindex = (int)(BA.ObjectToNumber(_mpselecteditemsindex.GetKeyAt(_i)));
// take two random free positions for the pair
_intrnd1 = Common.Rnd((int) (0),_lstorder.getSize());
_intorder = (int)(BA.ObjectToNumber(_lstorder.Get(_intrnd1)));
_lstorder.RemoveAt(_intrnd1);
// The second draw is taken from the shortened list, so the two positions always differ; after one
// of twelve positions is removed, the next Rnd picks among the eleven left.
_intrnd2 = Common.Rnd((int) (0),_lstorder.getSize());
_intorder2 = (int)(BA.ObjectToNumber(_lstorder.Get(_intrnd2)));
_lstorder.RemoveAt(_intrnd2);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Category k loads icecream/k.webp, and the one bitmap is shared by both cards of the pair.
_bmp.InitializeSample(Common.File.getDirAssets(),"icecream_section/icecream/"+BA.NumberToString(_intindex)+".webp",(int)(mostCurrent._lv.Width/(double)3),(int)(mostCurrent._lv.Height/(double)2));
if (true) break;

case 12:
//try
this.state = 17;
// catchState 16 sends an exception from the bitmap assignment to the logging step instead of
// ending the deal.
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
mostCurrent._imgitem[_intorder].setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._imgitem[_intorder2].setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
Common.LogImpl("269206058",Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 17:
this.state = 33;
this.catchState = 0;
// Each dealt holder gets its own index as tag, which _imgcover_click reads back to find the card.
mostCurrent._pnlholder[_intorder].setTag((Object)(_intorder));
mostCurrent._pnlholder[_intorder2].setTag((Object)(_intorder2));
mostCurrent._pnlholder[_intorder2].setVisible(Common.True);
mostCurrent._pnlholder[_intorder].setVisible(Common.True);
// Stored both ways so that _checkwin can look up whichever card was flipped first.
mostCurrent._mpmatches.Put((Object)(_intorder),(Object)(_intorder2));
mostCurrent._mpmatches.Put((Object)(_intorder2),(Object)(_intorder));
mostCurrent._mpselecteditems.Put((Object)(_intorder),(Object)(_intindex));
mostCurrent._mpselecteditems.Put((Object)(_intorder2),(Object)(_intindex));
if (true) break;

case 18:
this.state = 19;
// Taps are blocked from here until the covers are in place.
mostCurrent._pnlblocktouch.BringToFront();
if (true) break;

case 19:
//if
this.state = 22;
if (Common.Not(mostCurrent._starter._mute)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
mostCurrent._sp.Play(_intappear,1,1,(int) (1),(int) (0),1);
if (true) break;

case 22:
//for
this.state = 25;
step43 = 1;
limit43 = (int) (mostCurrent._imgcover.length-1);
_i = 0 ;
this.state = 34;
if (true) break;

case 24:
this.state = 35;
// Every cover gets the shared bitmap, and every picture is shown for the preview.
mostCurrent._imgcover[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpcover.getObject()));
mostCurrent._imgitem[_i].setVisible(Common.True);
if (true) break;

case 25:
this.state = 26;
// show all items for a moment before covering them
Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 36;
return;

case 26:
//for
this.state = 29;
step48 = 1;
limit48 = (int) (mostCurrent._imgcover.length-1);
_i = 0 ;
this.state = 37;
if (true) break;

case 28:
this.state = 38;
// Covers appear and pictures disappear with zero-length animations, so the change is immediate.
mostCurrent._pnlholder[_i].SetBackgroundImageNew((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgcover[_i].SetVisibleAnimated((int) (0),Common.True);
mostCurrent._imgitem[_i].SetVisibleAnimated((int) (0),Common.False);
if (true) break;

case 29:
this.state = -1;
// The board takes taps from here on.
mostCurrent._pnlblocktouch.SendToBack();
if (true) break;

case 30:
this.state = 8;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 7;
if (true) break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 32:
this.state = 18;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 11;
if (true) break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 34:
this.state = 25;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 24;
if (true) break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + step43)) ;
if (true) break;

case 36:
this.state = 26;
if (true) break;

case 37:
this.state = 29;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 28;
if (true) break;

case 38:
this.state = 37;
_i = ((int)(0 + _i + step48)) ;
if (true) break;

            }
        }
        catch (Exception e) {
            // With no catch state the exception ends the sub; inside a try region the state jumps
            // to the handler and the exception is kept as LastException.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Gives the new activity fresh wrappers and zeroed counters; it runs for each new instance from
 * afterFirstLayout, so the static counters such as _intcount restart as well.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstcheckwin = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstflippeditems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mpmatches = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._pnlblocktouch = new anywheresoftware.b4a.objects.PanelWrapper();
_intcount = (int) (0);
mostCurrent._mpselecteditems = new anywheresoftware.b4a.objects.collections.Map();
_intwincount = (int) (0);
// Twelve cards, matching the 3 by 4 grid in _createui and at most twice _intcategorycount.
_intitemcount = (int) (12);
mostCurrent._imgcover = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (12)];
{
int d0 = mostCurrent._imgcover.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgcover[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper[_intitemcount];
{
int d0 = mostCurrent._imgitem.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgitem[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pnlholder = new anywheresoftware.b4a.objects.PanelWrapper[_intitemcount];
{
int d0 = mostCurrent._pnlholder.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlholder[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._lstseletedcatindex = new anywheresoftware.b4a.objects.collections.List();
_intwincounter = (int) (0);
mostCurrent._bmpcover = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_intcategorycount = (int) (12);
mostCurrent._bmphand = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmphand.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmphand[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imghand = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imghand.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imghand[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pnlhand = new anywheresoftware.b4a.objects.PanelWrapper[(int) (2)];
{
int d0 = mostCurrent._pnlhand.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlhand[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._imgicecreaminhand = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imgicecreaminhand.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgicecreaminhand[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intappear = (int) (0);
_intflip = (int) (0);
_intwhooshin = (int) (0);
_intwhooshout = (int) (0);
_intcorrect = (int) (0);
_intwrong = (int) (0);
_intlevelcomplete = (int) (0);
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// Parsed as a double and truncated, so a value of 3 gives section 3; a non-numeric string throws
// NumberFormatException.
_currentsection = (int)(Double.parseDouble(mostCurrent._starter._icecream_section));
return "";
}
/**
 * Resets both hands to pose 0 with no picture and slides them in over 500 ms to x 77.6%, where
 * their 22.4% width ends exactly at the right edge; plays the whoosh-in sound unless muted.
 */
public static String  _handin() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._imghand.length-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
mostCurrent._imghand[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmphand[(int) (0)].getObject()));
mostCurrent._imgicecreaminhand[_i].setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._pnlhand[_i].SetLayoutAnimated((int) (500),Common.PerXToCurrent((float) (77.6),mostCurrent.activityBA),mostCurrent._pnlhand[_i].getTop(),mostCurrent._pnlhand[_i].getWidth(),mostCurrent._pnlhand[_i].getHeight());
 }
};
if (Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwhooshin,1,1,(int) (1),(int) (0),1);};
return "";
}
/**
 * Slides both hands back to x 100%, just off screen, over 500 ms, keeping their top and size;
 * plays the whoosh-out sound unless muted.
 */
public static String  _handout() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._imghand.length-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
mostCurrent._pnlhand[_i].SetLayoutAnimated((int) (500),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlhand[_i].getTop(),mostCurrent._pnlhand[_i].getWidth(),mostCurrent._pnlhand[_i].getHeight());
 }
};
if (Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwhooshout,1,1,(int) (1),(int) (0),1);};
return "";
}
/**
 * Finishes the activity when a view with event name imgCloseCheckList is clicked.
 */
public static String  _imgclosechecklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _imgcover_click() throws Exception{
ResumableSub_imgCover_Click rsub = new ResumableSub_imgCover_Click(null);
rsub.resume(processBA, null);
}
/**
 * Handles one cover tap: blocks taps, hides the tapped cover, reveals the picture below it,
 * records the card and runs _checkwin, which later releases the blocker.
 */
public static class ResumableSub_imgCover_Click extends BA.ResumableSub {
public ResumableSub_imgCover_Click(com.weldelia.kiddosinsupermarket.icecreamsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.icecreamsection parent;
anywheresoftware.b4a.objects.ImageViewWrapper _osender = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlholderfiv = null;
int _inttag = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._pnlblocktouch.BringToFront();
_osender = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the tapped cover image view.
_osender.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_osender.setVisible(Common.False);
if (true) break;

case 1:
//if
this.state = 4;
if (Common.Not(mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._sp.Play(_intflip,1,1,(int) (1),(int) (0),1);
if (true) break;

case 4:
this.state = -1;
_pnlholderfiv = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlholderfiv.Initialize(mostCurrent.activityBA,"");
// the holder panel of the tapped cover carries the card index as its tag
_pnlholderfiv = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_osender.getParent()));
// _fillgame tags every holder with its own index before the covers appear, so the tag indexes the
// card arrays.
_inttag = (int)(BA.ObjectToNumber(_pnlholderfiv.getTag()));
mostCurrent._imgitem[_inttag].setVisible(Common.True);
mostCurrent._lstflippeditems.Add((Object)(_osender.getObject()));
mostCurrent._lstcheckwin.Add((Object)(_inttag));
// _checkwin runs synchronously up to its first Sleep; with one card flipped it releases the
// blocker at once.
_checkwin();
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 5;
return;

case 5:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Banners are shown only when ads are on and the internet check passes; any failure is logged.
 */
public static String  _initads() throws Exception{
try {
if (mostCurrent._starter._blshowad && mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==Common.True) { 
_showbannerads();
 };
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
Common.LogImpl("269730313",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Up to 5 streams can play at once, and each Load returns the ID later passed to Play. An error
 * leaves the remaining IDs at 0 and is logged.
 */
public static String  _initsounds() throws Exception{
try {
mostCurrent._sp.Initialize((int) (5));
_intappear = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\appear.mp3");
_intflip = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\popup.mp3");
_intwhooshin = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\whoosh_in.mp3");
_intwhooshout = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\whoosh_out.mp3");
_intcorrect = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\correct_2.mp3");
_intwrong = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\wrong_0.wav");
_intlevelcomplete = mostCurrent._sp.Load(Common.File.getDirAssets(),"sound\\level_complete.mp3");
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("268747281",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _levelcomplete() throws Exception{
ResumableSub_LevelComplete rsub = new ResumableSub_LevelComplete(null);
rsub.resume(processBA, null);
}
/**
 * Ends a deal: plays the level sound and flags the full-screen ad in main. When this section was
 * already done it closes at once. Otherwise it shows the checklist with ticks for the finished
 * sections, records this section, plays the done clip, animates this section's tick and closes
 * after about three and a half seconds.
 */
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.icecreamsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.icecreamsection parent;
anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgs = null;
int _i = 0;
int step14;
int limit14;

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
//if
this.state = 4;
if (Common.Not(mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._sp.Play(_intlevelcomplete,1,1,(int) (1),(int) (0),1);
if (true) break;

case 4:
this.state = 5;
// Set before the branch, so both paths request the full-screen ad.
mostCurrent._main._bllshowfullscreenbanner = Common.True;
if (true) break;

case 5:
//if
this.state = 14;
// A section that was already done closes without the checklist.
if (mostCurrent._starter._issectiondone(_currentsection)==Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 14;
mostCurrent._activity.Finish();
if (true) break;

case 9:
this.state = 10;
_pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlchecklist.Initialize(mostCurrent.activityBA,"pnlIgnore");
mostCurrent._pnltotal.AddView((android.view.View)(_pnlchecklist.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The checklist is loaded into a full-screen panel with event name pnlIgnore, whose click sub does
// nothing.
_pnlchecklist.LoadLayout("checklist",mostCurrent.activityBA);
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (0)];
{
int d0 = _imgs.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgs[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// Eight ticks, one for each section from 0 to 7; _currentsection has to fall in that range for the
// tick animation below.
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[]{mostCurrent._imgtick_0,mostCurrent._imgtick_1,mostCurrent._imgtick_2,mostCurrent._imgtick_3,mostCurrent._imgtick_4,mostCurrent._imgtick_5,mostCurrent._imgtick_6,mostCurrent._imgtick_7};
if (true) break;

case 10:
//for
this.state = 13;
step14 = 1;
limit14 = (int) (_imgs.length-1);
_i = 0 ;
this.state = 15;
if (true) break;

case 15:
this.state = 13;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 12;
if (true) break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 12:
this.state = 16;
// The ticks show the state before this section is added, so its own tick can then appear animated.
_imgs[_i].setVisible(mostCurrent._starter._issectiondone(_i));
if (true) break;

case 13:
this.state = 14;
// Records this section as done, so a later run of it closes without the checklist.
mostCurrent._starter._addsection(_currentsection);
_pnlchecklist.SetVisibleAnimated((int) (20),Common.True);
_playdonesound();
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 17;
return;
case 17:
this.state = 14;
// Fades in this section's tick over one second, then holds the checklist for three seconds before
// closing.
_imgs[_currentsection].SetVisibleAnimated((int) (1000),Common.True);
Common.Sleep(mostCurrent.activityBA,this,3000);
this.state = 18;
return;
case 18:
this.state = 14;
mostCurrent._activity.Finish();
if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Plays the done clip for this section in the chosen language: cpublic gives the sounds folder for
 * that language, and section 2, for example, loads guide\done_2.mp3 beneath it. Errors are logged,
 * not thrown.
 */
public static String  _playdonesound() throws Exception{
String _ssound = "";
try {
if (mostCurrent._mpguidevoice.IsInitialized()==Common.False) { 
mostCurrent._mpguidevoice.Initialize();};
// A guide sound still running is stopped before the new file loads.
if (mostCurrent._mpguidevoice.IsPlaying()==Common.True) { 
mostCurrent._mpguidevoice.Stop();};
if (Common.Not(mostCurrent._starter._mute)) { 
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("268878347",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _playguidesound() throws Exception{
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
/**
 * Plays the hint clip hint_ plus the section number, after a 100 ms delay and only when not muted;
 * the player is initialized first if needed, and any error goes to the logging state.
 */
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.icecreamsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.icecreamsection parent;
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
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
if (true) break;

case 4:
//if
this.state = 9;
if (mostCurrent._mpguidevoice.IsInitialized()==Common.False) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 9;
mostCurrent._mpguidevoice.Initialize();
 if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
//if
this.state = 13;
if (Common.Not(mostCurrent._starter._mute)) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 17;
return;
case 17:
this.state = 13;
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\hint_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("268812812",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Resets the pair count and the turn lists, then deals a new board; the win counters keep their
 * values.
 */
public static String  _replay() throws Exception{
_intcount = (int) (0);
mostCurrent._lstcheckwin.Clear();
mostCurrent._lstflippeditems.Clear();
_fillgame();
return "";
}
/**
 * Calls View.setRotation through JavaObject with the angle in degrees, where positive values turn
 * clockwise.
 */
public static String  _setrotation(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _degrees) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_view.getObject()));
_jo.RunMethod("setRotation",new Object[]{(Object)(_degrees)});
return "";
}
/**
 * Adds an AdMob banner with events under BannerAd; the center position uses the smart banner size
 * and other positions the standard one. cpublic supplies the bounds as left, top, width and
 * height.
 */
public static String  _showadmobbannerad(String _position) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
int[] _lst = null;
try {
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_lst = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_position);
switch (BA.switchObjectToInt(_position,"center")) {
case 0: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview.SIZE_SMART_BANNER);
 break; }
default: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_adview.getObject()),_lst[(int) (0)],_lst[(int) (1)],_lst[(int) (2)],_lst[(int) (3)]);
_adview.LoadAd();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("269926931",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Picks banners by screen size and _intadtype: below the starter's size threshold, one centered
 * banner (AdMob for type 4, Tapsell otherwise); otherwise the switch below.
 */
public static String  _showbannerads() throws Exception{
double _screensize = 0;
try {
if (mostCurrent._starter._blshowad==Common.False || mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==Common.False) { 
if (true) return "";
 };
_screensize = mostCurrent._lv.getApproximateScreenSize();
if (_screensize<mostCurrent._starter._fscreensize) { 
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
// switchObjectToInt returns the position of the match in the list: types 1, 2, 3, 5 and 7 give 0
// to 4 and show Tapsell left and right; type 4 gives 5 and shows Tapsell left with AdMob right;
// type 6 gives 6 and shows AdMob centered; any other value shows one centered Tapsell banner.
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
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.LogImpl("269795877",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds a 320 by 50 dip panel at the bottom and fills it with a Tapsell banner; the right slot uses
 * the second banner token, and an unknown position keeps left 0 and the first token.
 */
public static String  _showtapsellbannerad(String _position) throws Exception{
Tapsell _tapsell = null;
anywheresoftware.b4a.objects.PanelWrapper _adpnl = null;
String _bannertoken = "";
int _left = 0;
try {
_tapsell = new Tapsell();
_tapsell.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_adpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_adpnl.Initialize(mostCurrent.activityBA,"");
_bannertoken = mostCurrent._starter._tapsellbannertoken;
_left = 0;
switch (BA.switchObjectToInt(_position,"left","center","right")) {
case 0: {
_left = (int) (0);
 break; }
case 1: {
// a banner is 320dip wide
_left = (int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(320))/(double)2);
 break; }
case 2: {
_bannertoken = mostCurrent._starter._tapsellbannertoken2;
// Right-aligned: on a 1280 px wide screen at density 2, 320 dip is 640 px, so left is 640, where a
// centered banner would start at 320.
_left = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(320));
 break; }
}
;
// Top is 100%y minus 50 dip, so the banner sits on the bottom edge.
mostCurrent._activity.AddView((android.view.View)(_adpnl.getObject()),_left,(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(50)),Common.DipToCurrent(320),Common.DipToCurrent(50));
_tapsell.fillBannerAd((android.view.ViewGroup)(_adpnl.getObject()),_bannertoken,(int) (1));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("269861407",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Does nothing; the blocker panel only needs to take taps away from the cards.
 */
public static String  _pnlblocktouch_click() throws Exception{
return "";
}
/**
 * Does nothing; the checklist panel is created with this event name.
 */
public static String  _pnlignore_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
