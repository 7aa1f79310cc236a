/*
 * Runs the awards screen: it shows the toys the user has collected on scrolling shelves, the
 * ticket count, a pulsing award-machine button and a rewarded-video button. onCreate creates the
 * process-wide processBA once and sets an empty layout. WaitForLayout then polls until that layout
 * has a size and calls afterFirstLayout, which builds activityBA and raises "globals",
 * "activity_create" and "activity_resume"; these event names match the static underscore methods
 * further down. Those static methods share state through the static mostCurrent instance and
 * static fields, so they only work while an instance is current. Tickets come from rewarded ads
 * (30 per video), and 100 or more let the award machine open.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pack.ImageView2;

/**
 * Implements B4AActivity so the framework can collect menu items; every instance shares the static
 * processBA, while each instance gets its own activityBA.
 */
public class awards extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static handlers use. It is set in onCreate and onResume and set to
	 * null in onPause unless dontPause is true, so the static methods below assume it is non-null.
	 */
	public static awards mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has been
	 * measured; a run of WaitForLayout that finds it true does nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run; afterFirstLayout passes it
	 * as the FirstTime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context. It is created by the first onCreate while it is null and is reused by
	 * every later instance, so sub lookups and device scale happen once per process.
	 */
	public static BA processBA;
    /**
     * Per-instance context. It stays null until afterFirstLayout runs; onResume uses that null to
     * tell a create that is still pending apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into Android menu entries in onCreateOptionsMenu;
     * null means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read by onCreate: fullScreen sets the fullscreen window flag, and includeTitle false removes
	 * the title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing. The next onCreate
     * finishes that instance if it is still alive and is not the new one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * processBA paused.
     */
    public static boolean dontPause;
    
	/**
	 * The class object is handed to helpers as the event target, for example in _initadmobvideo
	 * and _initparticleview.
	 */
	public static Class<?> getObject() {
		return awards.class;
	}
    /**
     * Caches whether activity_keypress and activity_keyup subs exist; null means the lookup has
     * not been done yet, so it runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
            // onCreate only prepares an empty layout; the real UI is built after the first layout
            // pass in afterFirstLayout.
            super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // The first creation in the process builds processBA, loads the sub table and sets the
        // device density scale. Later creations instead finish a stale previous instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.awards");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (awards).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout clears the flag, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared link to any earlier activityBA; afterFirstLayout sets a new weak
        // reference once this instance has its own BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout runs for this instance do their work.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; otherwise the
        // WaitForLayout object is handed to that call and not posted by this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout. The checks on afterFirstLayout and mostCurrent
	 * stop duplicate or orphaned runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the first layout pass has not happened; the runnable posts itself
			// again and does no work yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the first measured size into the layout params, so children later sized in
			// percent of the screen use this fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	 public void onWindowFocusChanged (boolean hasFocus) {
		 super.onWindowFocusChanged(hasFocus);
			// The event is raised only if the app defines a handler, which saves a dispatch on
			// every focus change.
			if (processBA.subExists("activity_windowfocuschanged"))
				processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Builds the per-instance context and then runs the start sequence: globals, activity_create,
	 * then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout wait was pending; in that case
        // this one stops.
        if (this != mostCurrent)
			return;
		// activityBA ties events to this instance's layout, with processBA as its parent.
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.awards");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");

        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode a SHELL event is raised on first use and a CREATE event passes the
        // contexts, before the activity wrapper is set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.awards", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: main's process globals first, then _globals, which allocates every
        // view wrapper, and only then activity_create; if activity_create ran earlier, its
        // wrappers would still be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (awards) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so every later instance in the process gets FirstTime
		// false.
		isFirst = false;
		// activity_create runs app code that can change mostCurrent; resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (awards) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so items added during create appear; the
        // method is called by reflection and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		
	}
	 @Override
	 public void addMenuItem(B4AMenuItem item) {
		 // Items are collected before Android asks for the menu; the list is created on the first
		 // add.
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 // The home button is turned on by reflection only when an activity_actionbarhomeclick
		 // handler exists. A hook that returns true takes over menu building; otherwise each
		 // collected item becomes a menu entry.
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
		 // Returning false when no items were added tells Android not to show a menu.
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 android.view.MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= 11) {
                 try {
                     // Only items flagged addToBar are placed in the action bar, through
                     // reflection on API 11 and later; errors are printed and the item stays in
                     // the overflow menu.
                     if (bmi.addToBar) {
				       android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
			 // The event name is lower-cased with the BA culture, so a click raises
			 // "<eventname>_click" in lower case.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			 
		 }
         
		 
		 return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick; any other item goes to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            // The hook can change the menu before it shows; true is always returned so the menu is
            // displayed.
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
	 /**
	  * Binds one menu item to its event name; the click raises "<eventName>_click" with the item
	  * title as the sender.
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
     @Override
	 protected void onStart() {
		 super.onStart();
         // onStart and onStop only pass the lifecycle call to registered hooks.
         processBA.runHook("onstart", this, null);
	 }
     @Override
	 protected void onStop() {
		 super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before the app's activity_keypress handler is
        // asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys are handled at once; runDirectly returns false when the handler does not
            // consume the key, and the key then falls through to super.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Runs the activity_keypress handler; kc is set only when the runnable is posted for the back
     * key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * The handler's Boolean result decides the outcome: null or true means consumed. False
         * means not consumed; for the back key the activity is then finished and true is returned,
         * and for other keys false is returned. Example: back with no panel open makes
         * _activity_keypress return False, which finishes the activity.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Works like key down without the posting: a null or true result from activity_keyup
        // consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no app state to pause.
        if (_activity == null)
        return; 
		// A stale instance that has already been replaced does not raise pause events.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the app is told about the pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (awards) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (awards) Pause event (activity is not paused). **");
        // The UserClosed argument is isFinishing(): true when the user leaves the screen, false
        // for temporary pauses such as an ad activity opening.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // After this, mostCurrent is null until the next onResume, so a static handler that runs
        // in between and reads mostCurrent would fail.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it if a second copy gets created.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the previous instance so that a destroyed activity is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
     @Override 
	public void onResume() {
		super.onResume();
        // Sets this instance as current again; the resume event is posted, so it runs after
        // onResume returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
     /**
      * Raises activity_resume only if the instance it was created for is still current when the
      * message runs; it holds that instance weakly so a queued message does not keep it alive.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
            awards current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (awards) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results are first handed to processBA, which delivers them to whoever started the
        // request, and then to hooks with the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which reaches _globals and allocates fresh wrappers for the new
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with its name and a granted
        // flag; grantResults is indexed in step with permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection; any
            // failure is rethrown as a RuntimeException, which ends afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * References to the app's other modules; the handlers below call their helpers, such as ticket
 * counts, language and mute state, through mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.kiddosinsupermarket.main _main = null;
public com.weldelia.kiddosinsupermarket.cashiersection _cashiersection = null;
public com.weldelia.kiddosinsupermarket.meatsection _meatsection = null;
public com.weldelia.kiddosinsupermarket.cpublic _cpublic = null;
public com.weldelia.kiddosinsupermarket.starter _starter = null;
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
 * View wrappers for this screen. _globals allocates them empty, and they are initialized and
 * placed in _activity_create, _createui and _fillshelves.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
/**
 * Screen size in pixels; bitmaps are decoded at this size or fractions of it to limit memory.
 */
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public com.velrilix.VelriLix _glide = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlawardbig = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgawardbig = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmyticket = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btawardmachine = null;
/**
 * Checked on back: when true, main's FillShelves is called after this screen closes.
 * _activity_create and _process_globals reset it to false.
 */
public static boolean _blnewtoysadded = false;
public flm.b4a.animationplus.AnimationPlusWrapper _animscale = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshowmsg = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Sound ids returned by SoundPool.Load in _initsounds and passed to Play; they stay 0 until
 * loading succeeds.
 */
public static int _intwhooshin = 0;
public static int _intwhooshout = 0;
public static int _intclick = 0;
public static int _intwrong = 0;
public static int _intappear = 0;
/**
 * _sweet shows the no-award dialog with events "NoAward_*", and _sweet2 shows the ticket reward
 * dialog with events "videoreward_*".
 */
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
public com.weldelia.kiddosinsupermarket.spinnerparticlesystem _particlesystem = null;
public com.sylavio.particleview.Amir_ParticleView _particleview = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet2 = null;
/**
 * Tapsell wrapper for rewarded video; its callbacks reach the _tapsell_* handlers below.
 */
public ir.tapsell.sdk.b4a.Tapsell _tapseladvideo = null;
/**
 * Unit code of a ready Tapsell ad. _tapsell_onadavailable sets it and _tapsell_onexpiring clears
 * it, and _showrewardedvideo shows an ad only while it is non-empty.
 */
public static String _sunitcode = "";
public com.weldelia.kiddosinsupermarket.adshelper _ads = null;
/**
 * Text for toasts and the reward dialog; _activity_create fills it for the two supported
 * languages.
 */
public static String _snointernet = "";
public static String _ssweettickettitle = "";
public static String _ssweettickettext = "";
public static String _ssweetticketconfirmtext = "";
public static String _swait = "";
public static String _snoad = "";
/**
 * Set by _tapsell_onadshowfinished when a video was watched and rewarded, and cleared by
 * _activity_resume when the 30 tickets are paid out.
 */
public static boolean _blrewarded = false;
/**
 * Player for the spoken guide clips; the guide-sound state machines initialize it the first time
 * they need it.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
/**
 * A tap anywhere on the activity dismisses a running particle burst; the tag on the particle view
 * is true only while the burst is active.
 */
public static String  _activity_click() throws Exception{
try {
if (mostCurrent._particleview.getTag()!= null && mostCurrent._particleview.getTag().equals((Object)(true))) { 
mostCurrent._particlesystem._dismiss();
 };
 } 
catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("210420231",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the screen: it sets localized texts, loads sounds, builds the UI, places the message
 * overlay and starts loading a video ad.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// When the screen is off, the method returns before any text, sound or view is set up, so the
// activity stays empty.
if (mostCurrent._cpublic._isscreenon(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// The texts are set only for the _localized_persian and _localized_english cases; any other
// language leaves the strings empty.
if (mostCurrent._localized._getlocalizedlang(mostCurrent.activityBA)==mostCurrent._localized._localized_persian) { 
_snointernet = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
_ssweettickettitle = "\u0647\u0648\u0631\u0627...!";
// _farsidigit is applied only to this text, the one that contains a number.
_ssweettickettext = mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u0628\u0627 \u062a\u0645\u0627\u0634\u0627 \u0648\u06cc\u062f\u06cc\u0648 30 \u062a\u0627 \u0628\u0644\u06cc\u0637 \u06af\u0631\u0641\u062a\u06cc");
_ssweetticketconfirmtext = "\u0628\u0627\u0634\u0647";
_swait = "\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...";
_snoad = "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0647\u06cc\u0686 \u0648\u06cc\u062f\u06cc\u0648\u06cc\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.\u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f";
 }else if(mostCurrent._localized._getlocalizedlang(mostCurrent.activityBA)==mostCurrent._localized._localized_english) { 
_snointernet = "No Internet Connection";
_ssweettickettitle = "Congrats!";
_ssweettickettext = "You have received 30 tickets";
_ssweetticketconfirmtext = "Collect";
_swait = "Please wait...";
_snoad = "No Video available, please try later...";
 };
_blnewtoysadded = anywheresoftware.b4a.keywords.Common.False;
// The overlay's event name "ignore" sends its clicks to the empty _ignore_click, so taps on the
// dimmed area do nothing.
mostCurrent._pnlshowmsg.Initialize(mostCurrent.activityBA,"ignore");
mostCurrent._pnlshowmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Alpha 100 of 255 gives a black tint that lets the screen show through.
mostCurrent._pnlshowmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
_initsounds();
_createui();
// The overlay is added after _createui so it sits above _pnltotal and covers the whole screen when
// visible.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlshowmsg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The ad request comes last, so the UI is already in place when the request runs.
_loadvdeo();
return "";
}
/**
 * Back closes, in order, the message overlay, then the big award view, and returns True to keep
 * the activity. Otherwise it returns False, so runDirectly finishes the activity. Other keys
 * return false and go to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives 0 when the key code equals KEYCODE_BACK and -1 otherwise, so only back
// enters case 0.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._pnlshowmsg.getVisible()) {
mostCurrent._pnlshowmsg.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pnlawardbig.getVisible()) { 
_hidepnlawardbig();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (_blnewtoysadded) { 
// CallSubDelayed runs main's FillShelves once main is active, so its shelves show toys added here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"FillShelves");
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break;
}
}
return false;
}
/**
 * Particles are stopped and the sound pool is released only when the user closes the screen; the
 * guide voice is stopped on every pause unless muted.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The IsInitialized check skips StopRendering when no award has been opened yet.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True && mostCurrent._particleview.IsInitialized()) { 
try {
mostCurrent._particleview.StopRendering();
 } 
catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("29895943",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
// The sound pool is released when the user closes the shop; the next create loads a new one.
if (_userclosed) { 
mostCurrent._sp.Release();
 };
 } 
catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("29895956",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Pays out a rewarded video on return to this screen: the Tapsell callback only sets _blrewarded
 * while the ad covers the activity.
 */
public static String  _activity_resume() throws Exception{
try {
if (_blrewarded) { 
// The flag is cleared before the tickets are added, so a second resume does not pay out again.
_blrewarded = false;
_addticketaftervideo();
 };
 } 
catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("29830419",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds 30 tickets through _savestar, shows the new count and opens a success dialog; a dialog
 * failure is logged, but the tickets are already saved.
 */
public static String  _addticketaftervideo() throws Exception{
mostCurrent._cpublic._savestar(mostCurrent.activityBA,(int) (30));
mostCurrent._lblmyticket.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._getstarcount(mostCurrent.activityBA)));
// The text size is recalculated because a longer count, such as from 99 to 129, needs more room in
// the fixed-size label.
mostCurrent._cpublic._settextsize(mostCurrent.activityBA,mostCurrent._lblmyticket,mostCurrent._lblmyticket.getText());
try {
mostCurrent._sweet2.Initialize(mostCurrent.activityBA,"videoreward");
mostCurrent._sweet2.setAlertType(mostCurrent._sweet2.getTypeSuccess());
mostCurrent._sweet2.withConfirmText(_ssweetticketconfirmtext).withContentText(_ssweettickettext).withTitleText(_ssweettickettitle).showCancelButton(anywheresoftware.b4a.keywords.Common.False).show();
 } 
catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("211272205",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Handles the "Amir" listener's dismiss-end event set in _initparticleview: the burst counts as
 * inactive and rendering stops.
 */
public static String  _amir_ondismissend() throws Exception{
try {
mostCurrent._particleview.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._particleview.StopRendering();
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("210485766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The award machine opens only with 100 or more tickets and at least one award not yet won.
 * Example: 120 tickets with awards left shows the unlock panel; 120 with none left shows the
 * all-collected dialog; 99 shows the no-ticket panel and guide voice.
 */
public static String  _btawardmachine_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lremainingawards = null;
try {
// Any open award close-up is hidden first so the message does not stack on top of it.
if (mostCurrent._pnlawardbig.getVisible()) { 
_hidepnlawardbig();
 };
if (mostCurrent._cpublic._getstarcount(mostCurrent.activityBA)>=100) { 
_lremainingawards = new anywheresoftware.b4a.objects.collections.List();
_lremainingawards = mostCurrent._cpublic._getremainingawards(mostCurrent.activityBA);
if (_lremainingawards.getSize()!=0) { 
_showpnlgetaward();
 }else {
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"NoAward");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeSuccess());
// The dialog text depends on the language: the Persian branch uses its own strings and every other
// language gets the English text.
if (mostCurrent._localized._getlocalizedlang(mostCurrent.activityBA)==mostCurrent._localized._localized_persian) { 
mostCurrent._sweet.withConfirmText("\u0628\u0627\u0634\u0647").withContentText("\u0647\u0645\u0647 \u0627\u0633\u0628\u0627\u0628 \u0628\u0627\u0632\u06cc \u0647\u0627 \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0631\u062f\u06cc\n\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0633\u0628\u0627\u0628 \u0628\u0627\u0632\u06cc \u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u0645\u0646\u062a\u0638\u0631 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0627\u0634").withTitleText("\u062a\u0628\u0631\u06cc\u06a9").showCancelButton(anywheresoftware.b4a.keywords.Common.False).show();
 }else {
mostCurrent._sweet.withConfirmText("Ok").withContentText("You collected all the toys\n"+"Wait for the new version to get more toys").withTitleText("Congrats").showCancelButton(anywheresoftware.b4a.keywords.Common.False).show();
 };
 };
 }else {
_showpnlnotickets();
_playguidesoundmoreticket();
 };
 } 
catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("29306154",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Plays the click sound unless muted and fades the message overlay out over 200 ms.
 */
public static String  _btcancelmsg_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intclick,1,1,(int) (1),(int) (0),1);};
try {
mostCurrent._pnlshowmsg.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
 } 
catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("210158090",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The overlay is hidden at once rather than animated, because the award machine activity starts
 * right after.
 */
public static String  _btgetprice_click() throws Exception{
try {
mostCurrent._pnlshowmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._awardmachine.getObject()));
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("210092556",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Does the same as _btcancelmsg_click for the OK button on the no-ticket panel.
 */
public static String  _btokmsg_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intclick,1,1,(int) (1),(int) (0),1);};
try {
mostCurrent._pnlshowmsg.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
 } 
catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("210223626",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the static part of the screen: background, scroll view, ticket button and label,
 * award-machine button, animated video button, shelves and the hidden big-award panel. Views added
 * later lie on top.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.ButtonWrapper _btticket = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgvideo = null;
flm.b4a.animationplus.AnimationDrawable _gifvideo = null;

mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
// The background bitmap is sampled to the screen size from _lv, which _activity_create must set
// before this runs.
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The scroll panel starts with no height; _fillshelves sets it once the shelves are placed.
mostCurrent._sv.Initialize(mostCurrent.activityBA,0);
// The scroll bar and over-scroll settings are set by reflection; a failure is only logged and the
// scroll view is still added.
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._sv.getObject());
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("28978445",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_btticket = new anywheresoftware.b4a.objects.ButtonWrapper();
_btticket.Initialize(mostCurrent.activityBA,"btTicket");
// Button bitmaps are decoded at a sixth of the screen width and a third of its height; on a
// 1920x1080 screen that is 320x360 pixels.
_btticket.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/ticket.webp",(int) (mostCurrent._lv.Width/(double)6),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._btawardmachine.Initialize(mostCurrent.activityBA,"btAwardMachine");
mostCurrent._btawardmachine.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/buy.webp",(int) (mostCurrent._lv.Width/(double)6),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._lblmyticket.Initialize(mostCurrent.activityBA,"");
// Shows the current ticket count right away; _fillshelves sets the text again and adjusts its
// size.
mostCurrent._lblmyticket.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._getstarcount(mostCurrent.activityBA)));
mostCurrent._lblmyticket.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblmyticket.setTypeface((android.graphics.Typeface)(mostCurrent._main._typeface1.getObject()));
mostCurrent._lblmyticket.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (105),(int) (29)));
mostCurrent._lblmyticket.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_imgvideo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgvideo.Initialize(mostCurrent.activityBA,"imgVideo");
_imgvideo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_gifvideo = new flm.b4a.animationplus.AnimationDrawable();
_gifvideo.Initialize();
// A two-frame loop, 800 ms and then 700 ms, so one cycle takes 1.5 s; it runs as the video
// button's background.
_gifvideo.AddFrame(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/video_0.webp",(int) (mostCurrent._lv.Width/(double)6),(int) (mostCurrent._lv.Height/(double)3)).getObject(),(int) (800));
_gifvideo.AddFrame(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/video_1.webp",(int) (mostCurrent._lv.Width/(double)6),(int) (mostCurrent._lv.Height/(double)3)).getObject(),(int) (700));
_imgvideo.setBackground(_gifvideo.getObject());
_gifvideo.Start();
// Positions and sizes are percentages of the screen; for example, the ticket button is 6.7% wide
// and 8% high, 2% from the left.
mostCurrent._pnltotal.AddView((android.view.View)(_btticket.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._lblmyticket.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._btawardmachine.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.9),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_imgvideo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (84.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.4),mostCurrent.activityBA));
// The pulse scales the award-machine button between 90% and full size every 200 ms; _fillshelves
// starts or stops it based on the ticket count.
mostCurrent._animscale.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1),(float) (1),mostCurrent._btawardmachine.getObject());
mostCurrent._animscale.setDuration((long) (200));
mostCurrent._animscale.setRepeatMode((int) (2));
mostCurrent._animscale.setRepeatCount((int) (-1));
// Shelves are filled before _pnlawardbig is added, so the award panel is the last child of
// _pnltotal and covers the shelves when shown.
_fillshelves();
mostCurrent._pnlawardbig.Initialize(mostCurrent.activityBA,"pnlAwardBig");
mostCurrent._pnlawardbig.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlawardbig.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgawardbig.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgawardbig.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The big image takes about half the screen, centred: 25.85% + 48.3% + 25.85% = 100% across.
mostCurrent._pnlawardbig.AddView((android.view.View)(mostCurrent._imgawardbig.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80.7),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlawardbig.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Rebuilds the scroll content from the list of won awards, three toys per shelf. Shelf k sits at
 * 35.1% + k*45.8% of the screen height, and toys hang 33.3% above their shelf. With no awards it
 * draws two empty shelves and plays the no-award voice. Then it sets the scroll height and the
 * button pulse.
 */
public static String  _fillshelves() throws Exception{
anywheresoftware.b4a.objects.collections.List _lawards = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapshelf = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgshelf = null;
int _ipos = 0;
int _index = 0;
int _i = 0;
int _i2 = 0;
com.velrilix.Hitex_ImageView _imgaward = null;
String _imgpath = "";

// All old shelves and toys are removed first, so calling this again does not duplicate views.
mostCurrent._sv.getPanel().RemoveAllViews();
mostCurrent._lblmyticket.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._getstarcount(mostCurrent.activityBA)));
mostCurrent._cpublic._settextsize(mostCurrent.activityBA,mostCurrent._lblmyticket,mostCurrent._lblmyticket.getText());
try {
_ipos = (int) (-1);
_lawards = new anywheresoftware.b4a.objects.collections.List();
_lawards = mostCurrent._cpublic._getawards(mostCurrent.activityBA);
_bitmapshelf = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmapshelf.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/shelf.webp",mostCurrent._lv.Width,(int) (mostCurrent._lv.Height/(double)8));
_i2 = 0;
if (_lawards.getSize()!=0) { 
{
final int step18 = 1;
final int limit18 = (int) (_lawards.getSize()-1);
// Goes through the award list from index 0 to size-1; each entry is a toy number used for the
// image path and the tag.
for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_index = (int)(BA.ObjectToNumber(_lawards.Get(_i)));
// a new shelf starts every three toys
if (_i%3==0) { 
_ipos = (int) (_ipos+1);
_i2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.1),mostCurrent.activityBA)+(_ipos*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45.8),mostCurrent.activityBA)));
_imgshelf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgshelf.Initialize(mostCurrent.activityBA,"");
_imgshelf.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgshelf.setBitmap((android.graphics.Bitmap)(_bitmapshelf.getObject()));
mostCurrent._sv.getPanel().AddView((android.view.View)(_imgshelf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA),_i2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.1),mostCurrent.activityBA));
 };
_imgaward = new com.velrilix.Hitex_ImageView();
_imgaward.Initialize(processBA,"imgAward");
_imgaward.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The toy number is kept in Tag2 so _imgaward_click can rebuild the image path from the tapped
// view.
_imgaward.setTag2((int) (_index));
// Toy images are stored as awards/toys/<number>.webp; the path is passed with backslashes.
_imgpath = "awards/toys/"+BA.NumberToString(_index)+".webp";
try {
// A failed image load is only logged; the toy view is still added, without its picture.
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgpath.replace("/","\\")).Into((anywheresoftware.b4a.objects.ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imgaward.getObject()))));
 } 
catch (Exception e38) {
			processBA.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("29568304",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Columns start at 7.8% and move 29.6% of the width per column, so toy 4 (column 1) is at 37.4%
// across.
mostCurrent._sv.getPanel().AddView((android.view.View)(_imgaward.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.8),mostCurrent.activityBA)+(_i%3)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.6),mostCurrent.activityBA)),(int) (_i2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33.3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (41.9),mostCurrent.activityBA));
 }
};
 }else {
{
final int step36 = 1;
final int limit36 = (int) (1);
// With no awards this loop runs twice (i = 0 and 1) and draws two empty shelves at 35.1% and 80.9%
// of the height.
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_ipos = (int) (_ipos+1);
_i2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.1),mostCurrent.activityBA)+(_ipos*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45.8),mostCurrent.activityBA)));
_imgshelf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgshelf.Initialize(mostCurrent.activityBA,"");
_imgshelf.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgshelf.setBitmap((android.graphics.Bitmap)(_bitmapshelf.getObject()));
mostCurrent._sv.getPanel().AddView((android.view.View)(_imgshelf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA),_i2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.1),mostCurrent.activityBA));
 }
};
_playguidesoundnoaward();
 };
// The scroll height ends 15% below the last shelf; example: four toys use two shelves, so the
// height is 80.9% + 15% = 95.9% of the screen.
mostCurrent._sv.getPanel().setHeight(_i2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
try {
// The award machine pulses while 100 or more tickets are saved and is still otherwise.
if (mostCurrent._cpublic._getstarcount(mostCurrent.activityBA)>=100) { 
mostCurrent._animscale.Start(mostCurrent._btawardmachine.getObject());
 }else {
flm.b4a.animationplus.AnimationPlusWrapper.Stop(mostCurrent._btawardmachine.getObject());
 };
 } 
catch (Exception e66) {
			processBA.setLastException(e66);
anywheresoftware.b4a.keywords.Common.LogImpl("29568344",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 } 
catch (Exception e60) {
			processBA.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("29568348",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs through the "globals" event before activity_create and gives each new instance fresh, not
 * yet initialized wrappers, cleared sound ids and empty texts.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._glide = new com.velrilix.VelriLix();
mostCurrent._pnlawardbig = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgawardbig = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblmyticket = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btawardmachine = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._animscale = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._pnlshowmsg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intwhooshin = 0;
_intwhooshout = 0;
_intclick = 0;
_intwrong = 0;
_intappear = 0;
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
mostCurrent._particlesystem = new com.weldelia.kiddosinsupermarket.spinnerparticlesystem();
mostCurrent._particleview = new com.sylavio.particleview.Amir_ParticleView();
mostCurrent._sweet2 = new de.donmanfred.SweetAlertDialogWrapper();
mostCurrent._tapseladvideo = new ir.tapsell.sdk.b4a.Tapsell();
_sunitcode = "";
mostCurrent._ads = new com.weldelia.kiddosinsupermarket.adshelper();
_snointernet = "";
_ssweettickettitle = "";
_ssweettickettext = "";
_ssweetticketconfirmtext = "";
_swait = "";
_snoad = "";
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_blrewarded = false;
return "";
}
/**
 * Closes the award close-up: a whoosh-out sound, a 100 ms fade, dismissal of an active burst, then
 * removal of the particle view.
 */
public static String  _hidepnlawardbig() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwhooshout,1,1,(int) (1),(int) (0),1);};
mostCurrent._pnlawardbig.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
try {
if (mostCurrent._particleview.getTag()!= null && mostCurrent._particleview.getTag().equals((Object)(true))) { 
mostCurrent._particlesystem._dismiss();
 };
 } 
catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("29699346",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_removeparticleview();
 } 
catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("29699352",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Opens the close-up for a tapped toy: it reads the toy number from the sender's Tag2, loads that
 * image into the big view, fades the panel in and starts a particle burst at the image centre.
 */
public static String  _imgaward_click() throws Exception{
com.velrilix.Hitex_ImageView _imgaward = null;
String _imgpath = "";

_imgaward = new com.velrilix.Hitex_ImageView();
// The sender is wrapped as Hitex_ImageView so its Tag2 can be read.
_imgaward = (com.velrilix.Hitex_ImageView)(AbsObjectWrapper.ConvertToWrapper(new com.velrilix.Hitex_ImageView(), (ImageView2)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_imgpath = "awards/toys/"+BA.NumberToString((int)(BA.ObjectToNumber(_imgaward.getTag2())))+".webp";
try {
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgpath.replace("/","\\")).Into(mostCurrent._imgawardbig);
 } 
catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("29633801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._pnlawardbig.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intappear,1,1,(int) (1),(int) (0),1);};
_initparticleview();
try {
mostCurrent._particleview.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
// The burst centre is the image's left plus half its width; example: left 500 and width 966 give
// x=983.
mostCurrent._particlesystem._show((float) (mostCurrent._imgawardbig.getLeft()+mostCurrent._imgawardbig.getWidth()/(double)2),(float) (mostCurrent._imgawardbig.getTop()+mostCurrent._imgawardbig.getHeight()/(double)2));
mostCurrent._particleview.StartRendering();
 } 
catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("29633821",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Without internet only a toast is shown; with internet the ad path in _showrewardedvideo runs.
 */
public static String  _imgvideo_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intclick,1,1,(int) (1),(int) (0),1);};
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_showrewardedvideo();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_snointernet),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _initadmobvideo() throws Exception{
try {
// Initializes the ads helper and fetches a rewarded video with the event prefix "RewardAd", whose
// results reach the _rewardad_* handlers.
mostCurrent._ads._initialize(processBA);
mostCurrent._ads._fetchrewardedvideoad(mostCurrent._starter._admobvideo,getObject(),"RewardAd");
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("210878981",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Makes a fresh particle view each time: any earlier one is removed, and the new view is added
 * over the whole activity with its tag set to false until a burst starts.
 */
public static String  _initparticleview() throws Exception{
try {
if (mostCurrent._particleview.IsInitialized()) { 
_removeparticleview();};
mostCurrent._particleview.Initialize(processBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._particleview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._particleview.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
// The particle system's size argument is half the big image's width plus 5% of the screen height.
mostCurrent._particlesystem._initialize(processBA,mostCurrent._particleview,(int) (mostCurrent._imgawardbig.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._particlesystem._setlistener(getObject(),"Amir");
 } 
catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("210289165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The sound pool plays up to 5 streams at once; each Load returns the id stored for later Play
 * calls.
 */
public static String  _initsounds() throws Exception{
try {
mostCurrent._sp.Initialize((int) (5));
_intwhooshin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\whoosh_in.mp3");
_intwhooshout = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\whoosh_out.mp3");
_intclick = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\click.mp3");
_intwrong = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\wrong_1.mp3");
_intappear = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\appear.mp3");
 } 
catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("28781835",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Loads a video ad only when online; the token comes from starter. Errors at either level are
 * logged and the screen works without ads.
 */
public static String  _loadvdeo() throws Exception{
try {
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
try {
mostCurrent._tapseladvideo.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
mostCurrent._tapseladvideo.setDebugMode(anywheresoftware.b4a.keywords.Common.False);
_requesttapsellvideo();
 } 
catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("210551309",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 } 
catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("210551321",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Both dialog buttons close the no-award dialog with its animation.
 */
public static String  _noaward_oncancel() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("29371652",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Nothing happens on dismiss.
 */
public static String  _noaward_ondismiss() throws Exception{
return "";
}
public static String  _noaward_onconfirm() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("29437188",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Starts the no-ticket voice as a resumable sub; the call returns once the sub reaches its 300 ms
 * Sleep.
 */
public static void  _playguidesoundmoreticket() throws Exception{
ResumableSub_PlayGuideSoundMoreTicket rsub = new ResumableSub_PlayGuideSoundMoreTicket(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back into the while loop. The sub initializes the
 * player if needed and, unless muted, loads the clip from the language's sound folder, sleeps 300
 * ms and plays it. An error inside jumps to state 15, which logs it.
 */
public static class ResumableSub_PlayGuideSoundMoreTicket extends BA.ResumableSub {
public ResumableSub_PlayGuideSoundMoreTicket(com.weldelia.kiddosinsupermarket.awards parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.awards parent;
String _ssound = "";

// state machine: the sleep returns and continues at state 17
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop ends only at state -1 or at the return after Sleep; Sleep later calls resume again,
    // which continues at state 17.
    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// Setting catchState to 15 marks the start of the try block; exceptions from here on are logged,
// not thrown.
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
if (awards.mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
awards.mostCurrent._mpguidevoice.Initialize();
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(awards.mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_ssound = awards.mostCurrent._cpublic._getfilepath(awards.mostCurrent.activityBA,awards.mostCurrent._starter._intlanguage,"sounds")+"guide\\no_ticket.mp3";
awards.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
anywheresoftware.b4a.keywords.Common.Sleep(awards.mostCurrent.activityBA,this,(int) (300));
this.state = 17;
return;
case 17:
this.state = 13;
awards.mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("28912909",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(awards.mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e) {
    // With catchState 0 the error happened outside the try block and is rethrown to the caller;
    // otherwise control moves to the catch state and the exception is recorded.
    if (this.catchState == 0)
        throw e;
    this.state = this.catchState;
    processBA.setLastException(e);
}
        }
    }
}
/**
 * Starts the no-award voice; _fillshelves calls it when the award list is empty.
 */
public static void  _playguidesoundnoaward() throws Exception{
ResumableSub_PlayGuideSoundNoAward rsub = new ResumableSub_PlayGuideSoundNoAward(null);
rsub.resume(processBA, null);
}
/**
 * Works the same way as the no-ticket sub, but plays guide\no_award.mp3 after a 1000 ms sleep.
 */
public static class ResumableSub_PlayGuideSoundNoAward extends BA.ResumableSub {
public ResumableSub_PlayGuideSoundNoAward(com.weldelia.kiddosinsupermarket.awards parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.awards parent;
String _ssound = "";

// state machine: the sleep returns and continues at state 17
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
if (awards.mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
awards.mostCurrent._mpguidevoice.Initialize();
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(awards.mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_ssound = awards.mostCurrent._cpublic._getfilepath(awards.mostCurrent.activityBA,awards.mostCurrent._starter._intlanguage,"sounds")+"guide\\no_award.mp3";
awards.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
anywheresoftware.b4a.keywords.Common.Sleep(awards.mostCurrent.activityBA,this,(int) (1000));
this.state = 17;
return;
case 17:
this.state = 13;
awards.mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("28847375",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(awards.mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e) {
    // Rethrows errors raised outside the try block; the others go to state 15 to be logged.
    if (this.catchState == 0)
        throw e;
    this.state = this.catchState;
    processBA.setLastException(e);
}
        }
    }
}
/**
 * A tap on the dimmed area around the big image closes it.
 */
public static String  _pnlawardbig_click() throws Exception{
try {
if (mostCurrent._pnlawardbig.getVisible()) { 
_hidepnlawardbig();};
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("29240585",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Resets the new-toys flag at process start.
 */
public static String  _process_globals() throws Exception{
_blnewtoysadded = false;
return "";
}
/**
 * Removes the particle view from the activity and stops any burst; errors such as a view that was
 * never added are logged.
 */
public static String  _removeparticleview() throws Exception{
try {
mostCurrent._particleview.RemoveView();
mostCurrent._particlesystem._dismiss();
 } 
catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("210354694",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Requests a video for the starter's zone; the answer comes back through _tapsell_onadavailable.
 */
public static String  _requesttapsellvideo() throws Exception{
try {
mostCurrent._tapseladvideo.requestAd(mostCurrent._starter._tapsellvideo,anywheresoftware.b4a.keywords.Common.True);
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("210616836",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Fetch results from the ads helper are not acted on.
 */
public static String  _rewardad_failedtoreceivead(String _errormessage) throws Exception{
return "";
}
public static String  _rewardad_receivead() throws Exception{
return "";
}
/**
 * A rewarded video from the ads helper adds the 30 tickets right away, unlike the Tapsell path,
 * which waits for the resume.
 */
public static String  _rewardad_rewarded(Object _typelabel) throws Exception{
_addticketaftervideo();
return "";
}
/**
 * Shows the ads helper's video if one is loaded; otherwise it only starts a new fetch, and the
 * user has to tap again later.
 */
public static String  _showadmobvideo() throws Exception{
try {
if (mostCurrent._ads._isavailablerewardedvideoad()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ads._showrewardedvideoad();
 }else {
mostCurrent._ads._fetchrewardedvideoad(mostCurrent._starter._admobvideo,getObject(),"RewardAd");
 };
 } 
catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("210944521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the unlock banner: a localized image with two transparent buttons placed over its drawn
 * "get" and "close" areas. It first empties the overlay so repeated calls do not stack banners.
 */
public static String  _showpnlgetaward() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppanel = null;
anywheresoftware.b4a.objects.ButtonWrapper _btgetprice = null;
anywheresoftware.b4a.objects.ButtonWrapper _btcancelmsg = null;

try {
mostCurrent._pnlshowmsg.RemoveAllViews();
_ppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_ppanel.Initialize(mostCurrent.activityBA,"");
// The banner image path includes the language name, so each language needs its own
// banner_unlock.webp.
_ppanel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localized/"+mostCurrent._localized._getlocalizelangname(mostCurrent.activityBA)+"/banner_unlock.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_btgetprice = new anywheresoftware.b4a.objects.ButtonWrapper();
_btcancelmsg = new anywheresoftware.b4a.objects.ButtonWrapper();
_btgetprice.Initialize(mostCurrent.activityBA,"btGetPrice");
_btgetprice.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btcancelmsg.Initialize(mostCurrent.activityBA,"btCancelMsg");
_btcancelmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlshowmsg.AddView((android.view.View)(_ppanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77.2),mostCurrent.activityBA));
// Child positions are also percentages of the whole screen, measured from the banner's top-left
// corner.
_ppanel.AddView((android.view.View)(_btgetprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA));
_ppanel.AddView((android.view.View)(_btcancelmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.9),mostCurrent.activityBA));
mostCurrent._pnlshowmsg.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwhooshin,1,1,(int) (1),(int) (0),1);};
 } 
catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("29961502",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the no-ticket banner the same way, with an OK and a close button, and plays the wrong
 * sound.
 */
public static String  _showpnlnotickets() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btokmsg = null;
anywheresoftware.b4a.objects.PanelWrapper _ppanel = null;
anywheresoftware.b4a.objects.ButtonWrapper _btcancelmsg = null;

try {
mostCurrent._pnlshowmsg.RemoveAllViews();
_ppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_ppanel.Initialize(mostCurrent.activityBA,"");
_ppanel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localized/"+mostCurrent._localized._getlocalizelangname(mostCurrent.activityBA)+"/banner_noticket.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_btokmsg = new anywheresoftware.b4a.objects.ButtonWrapper();
_btcancelmsg = new anywheresoftware.b4a.objects.ButtonWrapper();
_btokmsg.Initialize(mostCurrent.activityBA,"btOkMsg");
_btokmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btcancelmsg.Initialize(mostCurrent.activityBA,"btCancelMsg");
_btcancelmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlshowmsg.AddView((android.view.View)(_ppanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77.2),mostCurrent.activityBA));
_ppanel.AddView((android.view.View)(_btokmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.4),mostCurrent.activityBA));
_ppanel.AddView((android.view.View)(_btcancelmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.9),mostCurrent.activityBA));
mostCurrent._pnlshowmsg.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwrong,1,1,(int) (1),(int) (0),1);};
 } 
catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("210027040",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows an ad only when a unit code is ready. Otherwise it asks for a new ad and shows the no-ad
 * toast, so a second tap can succeed once _tapsell_onadavailable has run.
 */
public static String  _showrewardedvideo() throws Exception{
try {
if ((_sunitcode).equalsIgnoreCase("") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_swait),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tapseladvideo.showAd(_sunitcode,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (2),anywheresoftware.b4a.keywords.Common.True);
 }else {
_requesttapsellvideo();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_snoad),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("210813466",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Stores the unit code of the ad that just became available, so the next video tap can show it.
 */
public static String  _tapsell_onadavailable(String _adtype,String _unitcode) throws Exception{
_sunitcode = _unitcode;
return "";
}
/**
 * Tickets are owed only when the video was both completed and rewarded; _activity_resume pays them
 * out.
 */
public static String  _tapsell_onadshowfinished(String _adtype,String _unitcode,boolean _completed,boolean _rewarded) throws Exception{
if (_completed==anywheresoftware.b4a.keywords.Common.True && _rewarded==anywheresoftware.b4a.keywords.Common.True) { 
_blrewarded = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * An expiring ad clears the code, so _showrewardedvideo asks for a new ad instead of showing an
 * expired one.
 */
public static String  _tapsell_onexpiring(String _adtype,String _unitcode) throws Exception{
_sunitcode = "";
return "";
}
/**
 * Both reward dialog buttons close it with its animation; the tickets are already saved.
 */
public static String  _videoreward_oncancel() throws Exception{
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("211337732",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Nothing happens on dismiss.
 */
public static String  _videoreward_ondismiss() throws Exception{
return "";
}
public static String  _videoreward_onconfirm() throws Exception{
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("211403268",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A tap on the ticket button does nothing.
 */
public static String  _btticket_click() throws Exception{
return "";
}
/**
 * Receives clicks on the dimmed message overlay and does nothing, so taps there are blocked.
 */
public static String  _ignore_click() throws Exception{
return "";
}
}
