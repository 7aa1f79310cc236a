/*
 * Runs a checkout mini-game screen. The player drags seven trolley items into one docking
 * rectangle. Each docked item is scanned and adds a random price to the total. Once every item is
 * scanned, a cash tray slides up and the player docks coins and notes until the paid sum equals
 * the total. A checklist then marks the section done, stars are saved and a win panel closes the
 * screen on tap. The Android lifecycle methods forward into static event subs through processBA,
 * and the subs share static counters that _globals resets on every create. Timed steps run as
 * resumable state machines that suspend on Sleep.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds the Android lifecycle plumbing and the screen's event subs together. The subs are static
 * and reach the live instance only through mostCurrent.
 */
public class cashiersection extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it, so work posted for an older instance
	 * does nothing.
	 */
	public static cashiersection mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a measured layout. Once it turns true,
	 * later posted polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event has been raised in this process. It is
	 * passed on as firsttime, so the hint voice plays only for the first creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate and reused by every later instance; only activityBA is
	 * rebuilt for each instance.
	 */
	public static BA processBA;
	
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled lazily on the first key press; null means not yet checked, so subExists runs only
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Set to 7 in _globals. It sizes the trolley item array in _createui and is the count
	 * _scan_animationend compares with _intscanneditems to open the cash tray.
	 */
	public static int _intitemcount = 0;
	/**
	 * Grows by one in each After_Dock run and never drops, because docked items are locked in
	 * place.
	 */
	public static int _intscanneditems = 0;
	/**
	 * Running total of the random item prices; the cash the player docks must match it exactly.
	 */
	public static int _intprice = 0;
	/**
	 * Sum of the tag2 values of the docked cash windows. It rises on dock and falls on undock, so
	 * it can go above _intprice and come back down.
	 */
	public static int _intpaycount = 0;
	/**
	 * Parsed in _globals from the starter's _pay_section text. It chooses the hint and done voice
	 * files and which checklist tick fades in.
	 */
	public static int _currentsection = 0;
	/**
	 * This and the fields below up to _intstar hold sound ids returned by the sound pool in
	 * _initsounds. _globals resets them to 0 first.
	 */
	public static int _intscan = 0;
	public static int _intput = 0;
	public static int _intwhooshin = 0;
	public static int _intcashappear = 0;
	public static int _intcoin = 0;
	public static int _intcash = 0;
	public static int _intcheering = 0;
	public static int _intlevelcomplete = 0;
	public static int _intstar = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and registers the screen
		// density. Later creations reuse processBA and finish a leftover paused instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.cashiersection");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and p may be this same instance on a
			// re-create, so both cases are skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cashiersection).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout clears it, so events raised before the views exist
        // are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature has to be requested before setContentView below, or Android rejects
        // it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the shared link to the old activity BA until afterFirstLayout installs a weak
		// reference to the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here because the static flag may still be true from an earlier instance, which
		// would make the new poll return at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the first layout poll is posted after 5 ms; otherwise the
        // helper has been given wl to run itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a nonzero width and only then builds the activity. Views
	 * built from percentages of a zero-size layout would all come out empty.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the poll re-posts
			// itself every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size into the layout params so later views are sized against
			// stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds everything that needs a measured layout: the activity BA, the wrapper, the globals
	 * and the create and resume events, in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting, so the stale one
        // stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.cashiersection");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.cashiersection", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both global initialisers must run before activity_create. _createui reads _intitemcount
        // and the fresh wrappers that _globals assigns.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cashiersection) Create, isFirst = " + isFirst + " **");
        // Dispatches to _activity_create with isFirst; the flag is cleared right after, so only
        // this first raise in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can hand control to another instance, so the check is repeated before
		// resuming this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cashiersection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and up, so menu items added
        // during create get shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Collects the menu items added during create; onCreateOptionsMenu turns them into real items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection error is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu completely, and the item list below is
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// Event names are lowercased with BA.cul, so a click raises a sub named like the
			// lowercased name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home id is turned into an event; every other item goes to the default
    // handling.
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
@Override

public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Carries one item's lowercased event name and raises it with _click appended; the item title
	 * is passed as the event sender.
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
    /**
     * Passed to every floating window built in _createui and _createcashpanel together with a
     * listener name string.
     */
    public static Class<?> getObject() {
		return cashiersection.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is answered true at once and the sub runs in a later
			// handler post, not during the key dispatch.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub inline; a false result falls through to the default key
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity, and a false result for any other key returns false.
		 */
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached the same way as onKeySubExist; a null or true result from activity_keyup consumes
		// the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the pause came before afterFirstLayout finished, so there is
        // nothing to raise yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cashiersection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cashiersection) Pause event (activity is not paused). **");
        // Passes isFinishing as the userclosed argument of _activity_pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from finishing an instance that is already
		// gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Only posted when activityBA exists, so a resume during the first create leaves the
        	// resume event to afterFirstLayout.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume in a later handler message, and only if the instance it was made for
     * is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            cashiersection mc = mostCurrent;
			if (mc != null && mc == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (cashiersection) Resume **");
                if (mc != mostCurrent)
                    return;
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            }
		}
    }
     @Override
 	protected void onActivityResult(int requestCode, int resultCode,
 	    android.content.Intent data) {
         // The result goes to processBA first and then to any onactivityresult hook; the hook gets
         // only the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 	}
    /**
     * Raises the globals event, which runs _globals and rebuilds this instance's view wrappers and
     * counters.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own event.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up the main class of the package by reflection and runs its process initialiser. Any
     * failure is rethrown unchecked, so create stops.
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
 * Full-screen root panel that holds the background and every game view except the block overlay
 * and the ads.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Single docking rectangle shared by the trolley items and the cash windows; _createui sets its
 * bounds.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcostumer = null;
public flm.b4a.animationplus.AnimationDrawable _animkidblink = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtrollyfront = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltrollyholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltrollyinside = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbarcodescanner = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgscanline = null;
/**
 * Full-screen overlay that covers the game while a scan or the checkout celebration runs, so taps
 * hit it and not the items.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlblock = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblamountpayed = null;
/**
 * Speech bubble above the tray that shows _intpaycount. It stays hidden until the first cash
 * window docks or undocks.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlbubble = null;
/**
 * This and the next seven tick views are used only after LevelComplete loads the checklist layout;
 * they form the array indexed by section.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_7 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgchecklistpay = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Media player for spoken guide lines. It is reused for the hint, the checkout prompt and the done
 * line, so each start stops the last one.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
public com.weldelia.kiddosinsupermarket.adshelper _ads = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialadmob = null;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.kiddosinsupermarket.main _main = null;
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
public com.weldelia.kiddosinsupermarket.icecreamsection _icecreamsection = null;
public com.weldelia.kiddosinsupermarket.localized _localized = null;
public com.weldelia.kiddosinsupermarket.notificationlauncher _notificationlauncher = null;
public com.weldelia.kiddosinsupermarket.setting _setting = null;
public com.weldelia.kiddosinsupermarket.httputils2service _httputils2service = null;
public com.weldelia.kiddosinsupermarket.xuiviewsutils _xuiviewsutils = null;
/**
 * Reads the layout values first, because every bitmap load below scales to its Width and Height.
 * _inittypeface runs before _createui, which puts main's _typeface1 on the price label.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
_initsounds();
_createui();
_initads();
// The hint voice plays only on the first creation in the process, not when the screen is
// re-created.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_playguidesound();
 };
return "";
}
/**
 * Stops the guide voice if it is playing and sound is on; any error is logged, not thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("2589831",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Started each time a trolley item docks. parent is passed as null, and the static fields it is
 * used to reach still resolve by type.
 */
public static void  _after_dock(clsfloatingwindow _fw,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r) throws Exception{
ResumableSub_After_Dock rsub = new ResumableSub_After_Dock(null,_fw,_r);
rsub.resume(processBA, null);
}
/**
 * A state machine: Sleep registers this object and returns, and the framework calls resume again
 * later with state already set to the case to go on from. State -1 ends it.
 */
public static class ResumableSub_After_Dock extends BA.ResumableSub {
public ResumableSub_After_Dock(com.weldelia.kiddosinsupermarket.cashiersection parent,clsfloatingwindow _fw,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r) {
this.parent = parent;
this._fw = _fw;
this._r = _r;
}
com.weldelia.kiddosinsupermarket.cashiersection parent;
clsfloatingwindow _fw;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r;
int _intcurrentitemprice = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Each docked item counts as scanned and adds its price. For example, prices 3, 5 and 6 after
// three items give _intprice 14 and _intscanneditems 3.
_intscanneditems = (int) (_intscanneditems+1);
// Rnd excludes its upper bound, so each price is 2 to 6, and seven items give a total of 14 to 42.
_intcurrentitemprice = anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (7));
_intprice = (int) (_intprice+_intcurrentitemprice);
// The item is locked so it cannot be dragged out again, which keeps the scanned count from running
// backwards.
_fw._setenablemove(anywheresoftware.b4a.keywords.Common.False);
_fw._aspanel().setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.2),mostCurrent.activityBA));
_fw._aspanel().setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.2),mostCurrent.activityBA));
// The block overlay stays up for the whole scan until state 4 hides it.
parent.mostCurrent._pnlblock.setVisible(anywheresoftware.b4a.keywords.Common.True);
_doscan();
// The 1100 ms pause outlasts the 1000 ms scan animations, so _scan_animationend has updated the
// price before the item slides away.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1100));
this.state = 5;
return;
case 5:
this.state = 1;
// Slides the scanned item over 500 ms to 82%x and 5%y below where it stood, clearing the scan spot
// for the next item.
_fw._aspanel().SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_fw._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),_fw._getwidth(),_fw._getheight());
if (true) break;

// Goes to state 3 to play the whoosh when sound is on, or straight to state 4 when muted.
case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._sp.Play(parent._intwhooshin,1,1,1,(int) (0),1);
 if (true) break;

case 4:
this.state = -1;
parent.mostCurrent._pnlblock.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

            }
        }
    }
}
public static String  _after_move(clsfloatingwindow _fw) throws Exception{
return "";
}
public static String  _after_stick(clsfloatingwindow _fw,int _pos) throws Exception{
return "";
}
public static String  _after_undock(clsfloatingwindow _fw) throws Exception{
return "";
}
/**
 * When the AdMob banner fails, a Tapsell banner takes its place: on the right when main's
 * _intadtype is 4, otherwise centred.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}
/**
 * Runs when a cash window docks. Its tag2 value is added to the paid sum and the sum is checked
 * against the total.
 */
public static String  _cash_after_dock(clsfloatingwindow _fw,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r) throws Exception{
int _itg = 0;
_itg = _fw._gettag2();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
// A value of 1 plays the coin sound; 2, 5 and 10 play the cash sound.
if (_itg==1) { 
mostCurrent._sp.Play(_intcoin,1,1,1,(int) (0),1);
 }else {
mostCurrent._sp.Play(_intcash,1,1,1,(int) (0),1);
 };
 };
// Every docked cash window snaps to the same height of 36%y, whatever its column.
_fw._aspanel().setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
// For example, with _intprice 23, docking 10, 10, 2 and 1 in turn gives 10, 20, 22 and 23, and
// only the last one passes _checkprice.
_intpaycount = (int) (_intpaycount+_itg);
_updatecustomercounter();
_checkprice();
return "";
}
/**
 * Undocking takes the value back off, so the player can fix an overshoot. Paying 25 against 23 and
 * then removing a 2 leaves 23, which completes.
 */
public static String  _cash_after_undock(clsfloatingwindow _fw) throws Exception{
int _itg = 0;
_itg = _fw._gettag2();
_intpaycount = (int) (_intpaycount-_itg);
_updatecustomercounter();
_checkprice();
return "";
}
/**
 * Runs the price check as a resumable state machine because completion waits 1000 ms before
 * _levelcomplete.
 */
public static void  _checkprice() throws Exception{
ResumableSub_CheckPrice rsub = new ResumableSub_CheckPrice(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CheckPrice extends BA.ResumableSub {
public ResumableSub_CheckPrice(com.weldelia.kiddosinsupermarket.cashiersection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cashiersection parent;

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
this.state = 8;
// Only an exact match goes on; any other sum jumps to state 8 and ends with no effect.
if (_intpaycount==_intprice) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The overlay is brought to the front so the cash windows built after it cannot be dragged during
// the celebration.
parent.mostCurrent._pnlblock.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnlblock.BringToFront();
if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._sp.Play(parent._intcheering,1,1,1,(int) (0),1);
 if (true) break;

case 7:
this.state = 8;
// One second passes after the match, leaving the cheering time to play before the checklist
// appears.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 9;
return;
case 9:
this.state = 8;
_levelcomplete();
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Builds the cash tray: twenty draggable cash windows in four columns on a panel that starts below
 * the screen and slides up into view.
 */
public static String  _createcashpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcashtray = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitcash = null;
String _strsource = "";
int _i = 0;
clsfloatingwindow[] _floatwin = null;
anywheresoftware.b4a.objects.collections.List _listcashtype = null;
int _count = 0;
int _count2 = 0;
clsfloatingwindow _window = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _give = null;
anywheresoftware.b4a.objects.collections.List _lstcoords = null;
String _strsound = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// The panel is added with its top at 100%y, fully below the visible area, so the slide at the end
// of this method can reveal it.
mostCurrent._pnltotal.AddView((android.view.View)(_pnl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pnlcashtray = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcashtray.Initialize(mostCurrent.activityBA,"");
_pnlcashtray.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/banner_2.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_pnl.AddView((android.view.View)(_pnlcashtray.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.2),mostCurrent.activityBA));
_bitcash = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d0 = _bitcash.length;
for (int i0 = 0;i0 < d0;i0++) {
_bitcash[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
// Cash images come from a folder picked by the starter's language, so the artwork can differ per
// language.
_strsource = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"cash");
{
final int step12 = 1;
final int limit12 = 3;
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
// Loads cash_0 to cash_3, sampled to a third of the screen size; index i is shared with the value
// list below.
_bitcash[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strsource+"cash_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
 }
};
// Twenty windows, from four kinds of cash times five slots each.
_floatwin = new clsfloatingwindow[(int) (20)];
{
int d0 = _floatwin.length;
for (int i0 = 0;i0 < d0;i0++) {
_floatwin[i0] = new clsfloatingwindow();
}
}
;
_listcashtype = new anywheresoftware.b4a.objects.collections.List();
_listcashtype.Initialize();
// The index of each value matches its bitmap: cash_0 is 1, cash_1 is 2, cash_2 is 5 and cash_3 is
// 10.
_listcashtype.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (1),(int) (2),(int) (5),(int) (10)}));
_count = (int) (0);
{
final int step31 = 1;
final int limit31 = (int) (3);
_i = (int) (0) ;
// The outer loop picks the kind i from 0 to 3 and the inner loop the slot from 0 to 4, while
// _count runs 0 to 19 across both.
for (;_i <= limit31 ;_i = _i + step31 ) {
{
final int step33 = 1;
final int limit33 = (int) (4);
_count2 = (int) (0) ;
for (;_count2 <= limit33 ;_count2 = _count2 + step33 ) {
_window = _floatwin[_count];
// Created at the bottom-left at a size of 10%x by 10%y; the resize and move below put it at the
// place _getclsplace gives.
_window._initialize(mostCurrent.activityBA,_pnl,(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),cashiersection.getObject());
_floatwin[_count]._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
_floatwin[_count]._stillvisible = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_floatwin[_count]._touchslop = (int) (0);
_floatwin[_count]._setondocklistener("Cash_After_Dock");
_floatwin[_count]._setonundocklistener("Cash_After_Undock");
_floatwin[_count]._setonmovelistener("Cash_OnMove");
_give = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_give.Initialize((android.graphics.Bitmap)(_bitcash[_i].getObject()));
_floatwin[_count]._setbackground((android.graphics.drawable.Drawable)(_give.getObject()));
_floatwin[_count]._setenableresizeafterdock(anywheresoftware.b4a.keywords.Common.False);
// tag is the window's array index; tag2 holds the value that the dock and undock handlers add and
// subtract.
_floatwin[_count]._settag(_count);
_floatwin[_count]._settag2((int) (BA.ObjectToNumber(_listcashtype.Get(_i))));
// Shares the trolley's docking rectangle, so cash is paid by dropping it on the same spot where
// items were scanned.
_floatwin[_count]._adddockingarea(mostCurrent._rect);
_lstcoords = new anywheresoftware.b4a.objects.collections.List();
_lstcoords = _getclsplace(_i,_count2);
_floatwin[_count]._resize((int) (BA.ObjectToNumber(_lstcoords.Get((int) (2)))),(int) (BA.ObjectToNumber(_lstcoords.Get((int) (3)))));
_floatwin[_count]._move((int) (BA.ObjectToNumber(_lstcoords.Get((int) (0)))),(int) (BA.ObjectToNumber(_lstcoords.Get((int) (1)))),anywheresoftware.b4a.keywords.Common.True);
_count = (int) (_count+1);
 }
};
 }
};
// Moves the panel to top = 100%y - height + 1 over 800 ms; with height 100%y that is a top of 1
// pixel, nearly filling the screen.
_pnl.SetLayoutAnimated((int) (800),_pnl.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_pnl.getHeight()+1,_pnl.getWidth(),_pnl.getHeight());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intcashappear,1,1,1,(int) (0),1);
 };
// The paid-amount bubble sits over the tray and stays hidden until _updatecustomercounter first
// runs.
mostCurrent._pnlbubble.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbubble.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/bubble.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_pnl.AddView((android.view.View)(mostCurrent._pnlbubble.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.4),mostCurrent.activityBA));
mostCurrent._pnlbubble.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblamountpayed.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblamountpayed.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblamountpayed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblamountpayed.setTextSize((float) (30));
mostCurrent._lblamountpayed.setTypeface((android.graphics.Typeface)(mostCurrent._main._typeface1.getObject()));
mostCurrent._pnlbubble.AddView((android.view.View)(mostCurrent._lblamountpayed.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.5),mostCurrent.activityBA));
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mpguidevoice.IsInitialized())) { 
mostCurrent._mpguidevoice.Initialize();
 };
// Any guide line still playing is stopped before the checkout prompt is loaded; errors here are
// logged and the tray still stands.
_stopmpguide();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
_strsound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\checkout_pay.mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strsound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
anywheresoftware.b4a.keywords.Common.LogImpl("21769574",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the barcode scanner image panel near the top edge and the laser line that _doscan shows
 * and moves.
 */
public static String  _createscanner() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgbarcodescanner = null;
mostCurrent._pnlbarcodescanner.Initialize(mostCurrent.activityBA,"");
_imgbarcodescanner = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbarcodescanner.Initialize(mostCurrent.activityBA,"");
_imgbarcodescanner.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgbarcodescanner.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/barcode_reader.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
mostCurrent._pnlbarcodescanner.AddView((android.view.View)(_imgbarcodescanner.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32.2),mostCurrent.activityBA));
// The negative top of 1.3%y tucks the scanner panel slightly above the screen edge.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbarcodescanner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58.2),mostCurrent.activityBA),-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgscanline.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgscanline.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgscanline.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/laser_line.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgscanline.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.4),mostCurrent.activityBA));
// The laser line stays hidden until a scan starts and is hidden again when the scan animation
// ends.
mostCurrent._imgscanline.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stacks the trolley in z order: back image, then the inside panel holding the items, then the
 * front image over them. The items therefore appear to sit inside the trolley.
 */
public static String  _createtrolly() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/trolly_back.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._imgcostumer.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgcostumer.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._pnltrollyinside.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgtrollyfront.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgtrollyfront.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgtrollyfront.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/trolly_front.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._pnltrollyholder.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.8),mostCurrent.activityBA));
mostCurrent._pnltrollyholder.AddView((android.view.View)(mostCurrent._pnltrollyinside.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnltrollyholder.AddView((android.view.View)(mostCurrent._imgtrollyfront.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.8),mostCurrent.activityBA));
// The negative left of 9.1%x lets the customer image run past the holder's left edge.
mostCurrent._pnltrollyholder.AddView((android.view.View)(mostCurrent._imgcostumer.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60.1),mostCurrent.activityBA));
// A two-frame loop: the first frame shows for 1500 ms and the second for 200 ms, then it repeats
// after Start.
mostCurrent._animkidblink.Initialize();
mostCurrent._animkidblink.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/girl_0.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (1500));
mostCurrent._animkidblink.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/girl_1.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),(int) (200));
mostCurrent._imgcostumer.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animkidblink.getObject()));
mostCurrent._animkidblink.Start();
return "";
}
/**
 * Builds the main screen. The block overlay is added to the activity after the root panel, so when
 * it is shown it lies above everything in that panel.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
clsfloatingwindow[] _floatwin = null;
int _count = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _give = null;
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The event name pnlBlock routes taps to _pnlblock_click, which does nothing, so the visible
// overlay just swallows them.
mostCurrent._pnlblock.Initialize(mostCurrent.activityBA,"pnlBlock");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlblock.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlblock.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblprice.Initialize(mostCurrent.activityBA,"");
// Shows _intprice, which _globals has just reset to 0.
mostCurrent._lblprice.setText(BA.ObjectToCharSequence(_intprice));
mostCurrent._lblprice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblprice.setTypeface((android.graphics.Typeface)(mostCurrent._main._typeface1.getObject()));
mostCurrent._lblprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblprice.setTextSize((float) (40));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._lblprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.8),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localized/"+mostCurrent._localized._getlocalizelangname(mostCurrent.activityBA)+"/exit.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA));
mostCurrent._pnltrollyholder.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnltrollyholder.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_createtrolly();
// Initialize takes left, top, right and bottom, so the dock spans 44.5%x to 63.2%x across and
// 42.6%y to 53.4%y down.
mostCurrent._rect.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.7),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.6),mostCurrent.activityBA));
// One floating window per trolley item; _intitemcount is 7, so the loop runs from 0 to 6.
_floatwin = new clsfloatingwindow[_intitemcount];
{
int d0 = _floatwin.length;
for (int i0 = 0;i0 < d0;i0++) {
_floatwin[i0] = new clsfloatingwindow();
}
}
;
{
final int step35 = 1;
final int limit35 = (int) ((_intitemcount-1));
_count = (int) (0) ;
for (;_count <= limit35 ;_count = _count + step35 ) {
// Every item starts at 18.5%x plus a random 0 to 3%x offset, so the stacked items do not line up
// exactly.
_floatwin[_count]._initialize(mostCurrent.activityBA,mostCurrent._pnltrollyinside,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.9),mostCurrent.activityBA),cashiersection.getObject());
_floatwin[_count]._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
_floatwin[_count]._stillvisible = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_floatwin[_count]._touchslop = (int) (0);
// Each listener is given as a name string alongside this class, and this class declares matching
// _after_stick, _entering_dock, _after_dock and _after_undock methods.
_floatwin[_count]._setonsticklistener("After_Stick");
_floatwin[_count]._setonenterdockarealistener("Entering_Dock");
_floatwin[_count]._setondocklistener("After_Dock");
_floatwin[_count]._setonundocklistener("After_Undock");
_floatwin[_count]._setonmovelistener("OnMove");
_give = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Loads item_0 to item_6 by the loop index, sampled to a quarter of the screen size.
_give.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashier_section/item_"+BA.NumberToString(_count)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
_floatwin[_count]._setbackground((android.graphics.drawable.Drawable)(_give.getObject()));
_floatwin[_count]._setenableresizeafterdock(anywheresoftware.b4a.keywords.Common.False);
_floatwin[_count]._adddockingarea(mostCurrent._rect);
 }
};
_createscanner();
return "";
}
/**
 * Starts the scan effect: the scanner rocks while the laser line sweeps down, and a put sound
 * plays unless muted.
 */
public static String  _doscan() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim1 = null;
flm.b4a.animationplus.AnimationPlusWrapper _anim2 = null;
_anim1 = new flm.b4a.animationplus.AnimationPlusWrapper();
// The event prefix scan makes this rotation's end call _scan_animationend; the second animation
// has no prefix and raises nothing.
_anim1.InitializeRotateCenter(mostCurrent.activityBA,"scan",(float) (10),(float) (-10),(android.view.View)(mostCurrent._pnlbarcodescanner.getObject()));
_anim1.setDuration((long) (1000));
_anim1.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_anim2 = new flm.b4a.animationplus.AnimationPlusWrapper();
// Moves the laser line straight down by 16.5%y over the same 1000 ms as the rotation.
_anim2.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.5),mostCurrent.activityBA));
_anim2.setDuration((long) (1000));
_anim2.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgscanline.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Neither animation persists, so both views snap back to their places when it ends.
_anim2.Start((android.view.View)(mostCurrent._imgscanline.getObject()));
_anim1.Start((android.view.View)(mostCurrent._pnlbarcodescanner.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intput,1,1,1,(int) (0),1);
 };
return "";
}
public static String  _entering_dock(clsfloatingwindow _fw,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r) throws Exception{
return "";
}
// Returns left, top, width and height of the cash item in column _astep, slot _place.
public static anywheresoftware.b4a.objects.collections.List  _getclsplace(int _astep,int _place) throws Exception{
double _top = 0;
double _posxfirst = 0;
double _dif = 0;
double _left = 0;
anywheresoftware.b4a.objects.collections.List _retlist = null;
// The shared top edge of every cash item.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA);
// Column 1 starts at 27.7%x and each further column adds 23.7%x.
_posxfirst = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.7),mostCurrent.activityBA);
_dif = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.7),mostCurrent.activityBA);
_retlist = new anywheresoftware.b4a.objects.collections.List();
_retlist.Initialize();
// Column 0 holds the narrower cash at 8.7%x by 13.9%y. The other columns use 16.3%x by 15.8%y, and
// each slot shifts 0.1%x right. For example, column 2, slot 3 gives a left of 27.7 + 23.7 + 0.3 =
// 51.7%x.
if (_astep==0) { 
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.6),mostCurrent.activityBA);
_retlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)*_place),(int) (_top),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.7),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.9),mostCurrent.activityBA))}));
 }else {
_retlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (_posxfirst+_dif*(_astep-1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)*_place),(int) (_top),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.8),mostCurrent.activityBA))}));
 };
return _retlist;
}
/**
 * Runs on every create before _activity_create, resetting the counters and replacing the wrappers,
 * so a new instance never sees the last one's progress.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
_intitemcount = (int) (7);
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_intscanneditems = (int) (0);
_intprice = (int) (0);
mostCurrent._lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgcostumer = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._animkidblink = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._imgtrollyfront = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnltrollyholder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltrollyinside = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbarcodescanner = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgscanline = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlblock = new anywheresoftware.b4a.objects.PanelWrapper();
_intpaycount = (int) (0);
mostCurrent._lblamountpayed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlbubble = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgchecklistpay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intscan = 0;
_intput = 0;
_intwhooshin = 0;
_intcashappear = 0;
_intcoin = 0;
_intcash = 0;
_intcheering = 0;
_intlevelcomplete = 0;
_intstar = 0;
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._ads = new com.weldelia.kiddosinsupermarket.adshelper();
mostCurrent._interstitialadmob = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
// Double.parseDouble throws NumberFormatException if the starter's _pay_section is not numeric,
// and the cast drops any fraction.
_currentsection = (int) (Double.parseDouble(mostCurrent._starter._pay_section));
return "";
}
/**
 * Banner ads are shown only when the starter allows ads and an internet check passes; errors are
 * logged and create goes on.
 */
public static String  _initads() throws Exception{
try {
if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_showbannerads();
 };
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("22359305",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * The pool plays at most 5 sounds at once. If a load throws, the remaining ids keep the 0 that
 * _globals gave them.
 */
public static String  _initsounds() throws Exception{
try {
mostCurrent._sp.Initialize((int) (5));
_intscan = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\scan.mp3");
_intput = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\laser.ogg");
_intwhooshin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\whoosh.mp3");
_intcashappear = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\cashier_open.mp3");
_intcoin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\coin.mp3");
_intcash = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\cash.mp3");
_intcheering = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\kids_cheering.mp3");
_intstar = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\star_win.mp3");
_intlevelcomplete = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\level_complete.mp3");
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("2655380",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs the end sequence as a resumable state machine because it waits 500 ms and then 1500 ms
 * between steps.
 */
public static void  _levelcomplete() throws Exception{
ResumableSub_LevelComplete rsub = new ResumableSub_LevelComplete(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.cashiersection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cashiersection parent;
anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgs = null;
int _i = 0;
int step11;
int limit11;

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
parent.mostCurrent._sp.Play(parent._intlevelcomplete,1,1,1,(int) (0),1);
 if (true) break;

case 4:
this.state = 5;
// Raises main's _bllshowvideo flag as soon as the level is complete.
parent.mostCurrent._main._bllshowvideo = anywheresoftware.b4a.keywords.Common.True;
_pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlchecklist.Initialize(parent.mostCurrent.activityBA,"pnlIgnore");
// The checklist panel covers the whole root panel and is filled from the checklist layout file.
parent.mostCurrent._pnltotal.AddView((android.view.View)(_pnlchecklist.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_pnlchecklist.LoadLayout("checklist",parent.mostCurrent.activityBA);
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (0)];
{
int d0 = _imgs.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgs[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// The array order matches the section numbers, so _imgs[k] is the tick for section k.
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[]{parent.mostCurrent._imgtick_0,parent.mostCurrent._imgtick_1,parent.mostCurrent._imgtick_2,parent.mostCurrent._imgtick_3,parent.mostCurrent._imgtick_4,parent.mostCurrent._imgtick_5,parent.mostCurrent._imgtick_6,parent.mostCurrent._imgtick_7};
if (true) break;

case 5:
this.state = 8;
step11 = 1;
// States 5, 9, 7 and 10 form a loop over i from 0 to 7 with step 1; state 8 runs once the loop
// ends.
limit11 = (int) (_imgs.length-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 7:
this.state = 10;
// Each tick is set from the sections already done, before the current one is added at state 8. Its
// tick therefore starts out as it was and then fades in as the new mark.
_imgs[_i].setVisible(parent.mostCurrent._starter._issectiondone(_i));
 if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 9:
this.state = 8;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 7;
if (true) break;

case 8:
this.state = -1;
parent.mostCurrent._imgchecklistpay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/pay_1.webp",(int) (parent.mostCurrent._lv.Width/(double)5),(int) (parent.mostCurrent._lv.Height/(double)4)).getObject()));
// Records the current section in the starter before the panel is shown.
parent.mostCurrent._starter._addsection(parent._currentsection);
_pnlchecklist.SetVisibleAnimated((int) (20),anywheresoftware.b4a.keywords.Common.True);
_playdonesound();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 11;
return;
case 11:
this.state = -1;
// Fades in the current section's tick over 1000 ms, then waits 1500 ms so the player can see it.
_imgs[parent._currentsection].SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1500));
this.state = 12;
return;
case 12:
this.state = -1;
// The checklist is removed before the win panel is built.
_pnlchecklist.RemoveView();
_wintickets();
if (true) break;

            }
        }
    }
}
public static String  _on_move(clsfloatingwindow _fw) throws Exception{
return "";
}
/**
 * Plays the done line for the current section, stopping any guide line first; errors are only
 * logged.
 */
public static String  _playdonesound() throws Exception{
String _strsound = "";
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mpguidevoice.IsInitialized())) { 
mostCurrent._mpguidevoice.Initialize();
 };
if (mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
// The file name uses the section number, so section 3 loads guide\done_3.mp3 from the language's
// sounds folder.
_strsound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strsound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("2851979",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs the hint voice as a resumable state machine so it can wait 300 ms before playing.
 */
public static void  _playguidesound() throws Exception{
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.cashiersection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cashiersection parent;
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
// catchState 15 covers states 3 to 17: an exception there is caught below, which jumps to state 15
// to log it and end. catchState 0 makes the catch rethrow.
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
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The 300 ms pause comes before the hint file is loaded; when sound is muted, nothing loads at
// all.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (300));
this.state = 17;
return;
case 17:
this.state = 13;
_ssound = parent.mostCurrent._cpublic._getfilepath(parent.mostCurrent.activityBA,parent.mostCurrent._starter._intlanguage,"sounds")+"guide\\hint_"+BA.NumberToString(parent._currentsection)+".mp3";
parent.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
parent.mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2720908",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _pnlblock_click() throws Exception{
return "";
}
/**
 * Tapping the win panel, raised through its pnlWin event name, closes this screen.
 */
public static String  _pnlwin_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Called when the scanner rotation raised by _doscan ends.
 */
public static void  _scan_animationend() throws Exception{
ResumableSub_scan_AnimationEnd rsub = new ResumableSub_scan_AnimationEnd(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_scan_AnimationEnd extends BA.ResumableSub {
public ResumableSub_scan_AnimationEnd(com.weldelia.kiddosinsupermarket.cashiersection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cashiersection parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._imgscanline.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._sp.Play(parent._intscan,1,1,1,(int) (0),1);
 if (true) break;

case 4:
this.state = 5;
// The label now shows the total, which already includes the price added in After_Dock.
_updateprice();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 11;
return;
case 11:
this.state = 5;
if (true) break;

case 5:
this.state = 10;
// Only the scan that brings the count to _intitemcount opens the cash tray, after a further 500
// ms.
if (parent._intscanneditems==parent._intitemcount) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 12;
return;
case 12:
this.state = 10;
_createcashpanel();
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The size array from cpublic gives left, top, width and height; the event prefix BannerAd sends
 * load failures to _bannerad_failedtoreceivead.
 */
public static String  _showadmobbannerad(String _style) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
int[] _size = null;
try {
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_size = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_style);
// The style center takes a smart banner, and any other style takes a standard banner.
switch (BA.switchObjectToInt(_style,"center")) {
case 0: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview.SIZE_SMART_BANNER);
 break; }
default: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_adview.getObject()),_size[(int) (0)],_size[(int) (1)],_size[(int) (2)],_size[(int) (3)]);
_adview.LoadAd();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("22555923",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Screens smaller than the starter's _fscreensize get one centred banner. Larger screens pick the
 * layout from main's _intadtype.
 */
public static String  _showbannerads() throws Exception{
try {
if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
// switchObjectToInt returns the position of the match. Types 1, 2, 3, 5 and 7 give two Tapsell
// banners, 4 gives Tapsell left plus AdMob right, 6 gives one AdMob centred, and anything else
// gives one Tapsell centred.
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
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("22424869",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Places a 320 by 50 dip Tapsell banner panel on the bottom edge at the side the style names;
 * errors are logged and ignored.
 */
public static String  _showtapsellbannerad(String _style) throws Exception{
ir.tapsell.sdk.b4a.Tapsell _tapsellbanner = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbanner = null;
String _key = "";
int _barleft = 0;
int _ltop = 0;
try {
_tapsellbanner = new ir.tapsell.sdk.b4a.Tapsell();
_tapsellbanner.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_pnlbanner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbanner.Initialize(mostCurrent.activityBA,"");
_key = mostCurrent._starter._tapsellbannertoken;
_barleft = 0;
switch (BA.switchObjectToInt(_style,"left","center","right")) {
case 0: {
_barleft = (int) (0);
 break; }
case 1: {
// Centring subtracts the banner width from the screen width and halves it. On a 1280-pixel screen
// at density 2, 320 dip is 640 pixels, so left is 320.
_barleft = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
 break; }
case 2: {
// The right banner is flush with the right edge and uses the second banner token, so it does not
// share the first token with a left banner.
_barleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
_key = mostCurrent._starter._tapsellbannertoken2;
 break; }
default: {
_barleft = (int) (0);
 break; }
}
;
// The top is 50 dip above the bottom, so the banner sits on the last 50 dip of the screen.
_ltop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._activity.AddView((android.view.View)(_pnlbanner.getObject()),_barleft,_ltop,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tapsellbanner.fillBannerAd(_pnlbanner.getObject(),_key,(int) (1));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("22490399",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Stops the guide voice only when sound is on and the player is both initialised and playing.
 */
public static String  _stopmpguide() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("2786439",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows the bubble and writes the current paid sum into it; it runs after every cash dock and
 * undock.
 */
public static String  _updatecustomercounter() throws Exception{
mostCurrent._pnlbubble.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblamountpayed.setText(BA.ObjectToCharSequence(_intpaycount));
return "";
}
public static String  _updateprice() throws Exception{
mostCurrent._lblprice.setText(BA.ObjectToCharSequence(_intprice));
return "";
}
/**
 * Saves 100 stars, hides the block overlay and adds a translucent win panel whose tap finishes the
 * screen, then resets the starter's progress map.
 */
public static String  _wintickets() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlwin = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbanner = null;
String _strsource = "";
mostCurrent._cpublic._savestar(mostCurrent.activityBA,(int) (100));
mostCurrent._pnlblock.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intstar,1,1,1,(int) (0),1);
 };
_pnlwin = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlwin.Initialize(mostCurrent.activityBA,"pnlWin");
// An alpha of 100 over black dims the game behind the banner without hiding it.
_pnlwin.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
_pnlbanner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbanner.Initialize(mostCurrent.activityBA,"");
_strsource = "localized/"+mostCurrent._localized._getlocalizelangname(mostCurrent.activityBA)+"/banner_win.webp";
_pnlbanner.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strsource,mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_pnlwin.AddView((android.view.View)(_pnlbanner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77.2),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_pnlwin.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._starter._resetprogressmap();
return "";
}
}
