/*
 * Runs one screen of a cake-building game on Android: the player picks one part for each of four
 * cake layers to match a randomly drawn order, and then learns whether the cake matches. The
 * Activity lifecycle methods at the top pass platform callbacks to the B4A runtime objects
 * processBA and activityBA. Those objects raise the lower-case named events that the static
 * underscore methods further down handle. Game state lives in static fields (current phase, chosen
 * and target part indices, win count, an input lock) that those methods share with the
 * ResumableSub classes, which split work around Sleep pauses into numbered states. A round runs
 * NewOrder, then item and arrow clicks, then checkWin, then either win and _checkgiftwin or a
 * reset and retry of the same order; the third matched cake leads to LevelComplete, which closes
 * the screen.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Game methods reach this instance's views only through mostCurrent, and onCreate finishes an
 * earlier instance stored in previousOne. processBA outlives instances, so static game fields keep
 * their values between instances until _globals resets them on the next create.
 */
public class cupcakesection extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * game method dereferences it, so those methods assume an instance is current when they run.
	 */
	public static cupcakesection mostCurrent;
	/**
	 * Static flag shared with WaitForLayout: it is false from onCreate until the layout has a
	 * nonzero width, after which any further queued poll returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it as the firsttime argument and then clears it, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, whereas
	 * activityBA is rebuilt for each instance once its layout is measured.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent, and it logs that the activity is not really paused.
     */
    public static boolean dontPause;
    /**
     * Null means not looked up yet; the first key press stores whether an activity_keypress
     * handler exists, so the lookup runs once per instance. onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: builds the process-wide BA, loads the handler table for
		// this class and records the display density that later scaling uses.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.cupcakesection");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cupcakesection).");
				p.finish();
			}
		}
        // Event dispatch counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView adds content, or the platform
        // throws; this screen runs with no title bar and in fullscreen.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the weak link to a previous instance's activityBA until afterFirstLayout installs
        // the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset because an earlier instance left the static flag true, which would make the new
		// WaitForLayout return without doing anything.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl as well; this method schedules the first poll 5 ms later only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the content layout has been measured, then runs afterFirstLayout once
	 * on whichever instance is current at that moment.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the poll queues
			// itself again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured pixel size before the game code adds
			// views to the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current instance continues.
        if (this != mostCurrent)
			return;
		// Per-instance BA bound to this layout; processBA keeps only a weak reference to it.
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.cupcakesection");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // These extra events are raised only when the runtime reports shell mode; the normal path
        // goes straight on to the globals.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.cupcakesection", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: first the process globals, then the "globals" event, which runs
        // _globals and resets every game field, then activity_create, which builds the UI on top
        // of those fresh fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (cupcakesection) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one does not raise
		// its resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cupcakesection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt through reflection, so items added during
        // activity_create appear; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list on first use; items keep insertion order, duplicates are kept, and the
	 * items reach the screen only at the next onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; the ActionBar calls go through reflection, and any failure is only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true has taken over menu creation, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item flagged
				        // addToBar goes on the action bar when the bar has room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Lower-casing with BA.cul makes the name match the lower-case sub names: an event
			// name "Save" makes a click raise save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button id becomes the activity_actionbarhomeclick event; every other item falls
        // back to the platform default.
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
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender, and the event name gets a _click suffix.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class object, not an instance.
     */
    public static Class<?> getObject() {
		return cupcakesection.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// A hook returning true consumes the key before the activity_keypress logic runs.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up, Back is handled on a later message: true is returned now so the
            // platform does not finish the activity, and HandleKeyDelayed decides afterwards.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                processBA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and Back on older versions, are handled at once; the handler's
                // answer decides whether the platform default runs.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Carries the key code in kc for the posted path; runDirectly serves both the posted and the
     * direct path.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true answer from activity_keypress consumes the key. A false answer on Back
         * finishes the activity here, because on both paths the default Back handling is never
         * reached. A false answer on any other key returns false, so onKeyDown calls the platform
         * default.
         */
        public boolean runDirectly(int kc) {
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
            if (res == null || res == true) {
                    return true;
                }
            else if (kc == KeyEvent.KEYCODE_BACK) {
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
		// Same caching as in onKeyDown; a null or true result from activity_keyup consumes the
		// key, otherwise the platform default runs.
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
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // No pause event is raised before afterFirstLayout has created _activity, nor for an
        // instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cupcakesection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cupcakesection) Pause event (activity is not paused). **");
        // isFinishing is passed as the userclosed argument, so the handler can tell a closing
        // screen from one that only goes to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the runtime stays active and this instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that goes to the background without finishing is remembered, so the next
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so a destroyed activity is neither finished again nor
		// kept referenced.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised inline, so onResume returns first; the message
        	// drops itself if the instance is no longer current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	processBA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly, so a queued message does not keep a destroyed instance alive.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			cupcakesection mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cupcakesection) Resume **");
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first so that callbacks waiting on it receive the data; the
		// hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with a boolean that is true
        // when the grantResults entry at the same index equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
    }
    /**
     * Finds initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlitems = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgitems = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstand = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgcake = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgcakesample = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Current layer, 0 to 3 from the bottom of the cake to the top. It indexes _intselecteditem,
 * _imgcake and _intitemtotalcount, and it names the items/<phase>_ images.
 */
public static int _intphase = 0;
/**
 * Part chosen for each layer, where -1 means none yet; the forward arrow does not leave a layer
 * whose entry is -1.
 */
public static int[] _intselecteditem = null;
/**
 * Target part for each layer of the current order, drawn in NewOrder and compared with
 * _intselecteditem in checkWin.
 */
public static int[] _intcorrecitem = null;
/**
 * Number of parts offered per layer, set to {6, 4, 5, 6} by _globals. It sets how many item views
 * _fillitems lays out and the upper bound of the random pick in NewOrder, and no entry can exceed
 * the six _imgitems views.
 */
public static int[] _intitemtotalcount = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcake = null;
/**
 * Input lock: while it is true, arrow and item clicks return at once. NewOrder and imgItems_Click
 * set it; NewOrder and _setselecteditem clear it.
 */
public static boolean _blanimplaying = false;
/**
 * Number of cakes matched during this visit; it picks the stand slot and the praise clip, and
 * reaching 3 ends the level.
 */
public static int _intwincounter = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgarrows = null;
/**
 * Index 0 is the back arrow and index 1 the forward arrow; _bmpaction[1] replaces the forward
 * arrow on the last layer.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmparrow = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpaction = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgwrong = null;
/**
 * Eight checklist ticks, which LevelComplete indexes by section number.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_7 = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Sound ids returned by SoundPool.Load in _initsounds; each is 0 until then.
 */
public static int _intselectsound = 0;
public static int _intnext = 0;
public static int _intwrong = 0;
public static int _intcorrect = 0;
public static int _intwhoosh = 0;
public static int _intlevelcomplete = 0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
public static int _intselectitemsound = 0;
/**
 * Stream id of the last "choose an item" prompt, kept so that a repeated tap can pause the prompt
 * before playing it again.
 */
public static int _intselectitemsoundid = 0;
/**
 * Section number of this screen, parsed from a string in _starter; it picks the hint and done
 * clips and the checklist tick.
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
public com.weldelia.kiddosinsupermarket.firebasemessaging _firebasemessaging = null;
public com.weldelia.kiddosinsupermarket.icecreamsection _icecreamsection = null;
public com.weldelia.kiddosinsupermarket.localized _localized = null;
public com.weldelia.kiddosinsupermarket.notificationlauncher _notificationlauncher = null;
public com.weldelia.kiddosinsupermarket.setting _setting = null;
public com.weldelia.kiddosinsupermarket.httputils2service _httputils2service = null;
public com.weldelia.kiddosinsupermarket.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs for each instance from the activity_create event. It reads the screen size values first,
 * because every later bitmap sample size is derived from _lv, then sets up sounds, the UI and ads;
 * the spoken hint plays only for the first instance of the process.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_initsounds();
_createui();
_initads();
if (_firsttime) { 
_playguidesound();
 };
return "";
}
/**
 * Stops the guide voice only when sound is not muted and the clip is playing; errors are logged
 * instead of thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
if (mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);Common.LogImpl("265339399",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Places a small copy of the ordered cake in one of three stand slots, using _cakecounter as the
 * slot index; a value above 2 draws nothing. The copy is built from _intcorrecitem, which equals
 * the player's choices, because this runs only after a match.
 */
public static String  _addcaketostand(int _cakecounter) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _plncake = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _abimgcakeparts = null;
int _intcakewidth = 0;
int _intcakeheight = 0;
int[] _record = null;
if (_cakecounter>2) { 
if (true) return "";};
_plncake = new anywheresoftware.b4a.objects.PanelWrapper();
_plncake.Initialize(mostCurrent.activityBA,"");
// left edge of each of the three stand slots
_record = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90.8),mostCurrent.activityBA)};
// The panel starts above the screen, with its top at minus 10% of the height, in the slot chosen
// from _record; for _cakecounter 1 its left edge is PerXToCurrent(86.2).
mostCurrent._pnltotal.AddView((android.view.View)(_plncake.getObject()),_record[_cakecounter],-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5+5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
_abimgcakeparts = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = _abimgcakeparts.length;
for (int i0 = 0;i0 < d0;i0++) {
_abimgcakeparts[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
{
final int step5 = 1;
final int limit5 = (int) (3);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_abimgcakeparts[_i].Initialize(mostCurrent.activityBA,"");
_abimgcakeparts[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Each part image is cake_section/parts/<layer>_<part>.webp, decoded at no more than a third of
// the screen size; layer 2 with part 4 loads parts/2_4.webp.
_abimgcakeparts[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/parts/" + BA.NumberToString(_i)+"_"+BA.NumberToString(_intcorrecitem[_i])+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 }
};
_intcakewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.9),mostCurrent.activityBA);
_intcakeheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.9),mostCurrent.activityBA);
// The four parts are stacked inside the small panel, with index 0 lowest and index 3 at the
// panel's top edge.
_plncake.AddView((android.view.View)(_abimgcakeparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),_intcakewidth,_intcakeheight);
_plncake.AddView((android.view.View)(_abimgcakeparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.6),mostCurrent.activityBA));
_plncake.AddView((android.view.View)(_abimgcakeparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.9),mostCurrent.activityBA));
_plncake.AddView((android.view.View)(_abimgcakeparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
// drop the finished cake onto the stand
_plncake.SetLayoutAnimated((int) (200),_plncake.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.4+0),mostCurrent.activityBA),_plncake.getWidth(),_plncake.getHeight());
return "";
}
/**
 * Handles the failure event of the AdMob view, whose event prefix is "BannerAd", by showing a
 * Tapsell banner instead: on the right for ad type 4 and centered for every other type.
 */
public static String  _bannerad_failedtoreceivead(String _error) throws Exception{
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}
/**
 * Moves the phase by -1, 0 or +1 within 0 to 3 and refreshes the arrows and items; an argument of
 * 0 only refreshes. A step from 3 to 4 ends building and starts checkWin, while any other step out
 * of range, such as going back from 0, changes nothing.
 */
public static String  _changephase(int _intphasechanger) throws Exception{
if ((_intphase+_intphasechanger)>=0 && (_intphase+_intphasechanger)<=3) { 
_intphase = (int) (_intphase+_intphasechanger);
// The first layer shows only the forward arrow, the last layer shows the done sign on the forward
// arrow, and the middle layers show both plain arrows.
if (_intphase==0) { 
mostCurrent._imgarrows[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgarrows[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
// Restores the plain forward arrow in case it still shows the done sign from layer 3.
mostCurrent._imgarrows[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmparrow[(int) (1)].getObject()));
 }else if(_intphase==3) { 
mostCurrent._imgarrows[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgarrows[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgarrows[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpaction[(int) (1)].getObject()));
 }else {
mostCurrent._imgarrows[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgarrows[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgarrows[(int) (0)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmparrow[(int) (0)].getObject()));
// Also restores the plain forward arrow after a step back from layer 3.
mostCurrent._imgarrows[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmparrow[(int) (1)].getObject()));
 };
// Refills the strip with the parts for the new layer.
_fillitems();
 }else if(_intphase+_intphasechanger==4) { 
// past the last phase: the order is finished, check it
mostCurrent._imgarrows[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgarrows[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
// The item strip stays hidden during the check; _reset makes it visible again.
mostCurrent._pnlitems.setVisible(anywheresoftware.b4a.keywords.Common.False);
_checkwin();
 };
return "";
}
/**
 * Runs after each match with the counter already increased: below 3 a new order starts, and at 3
 * the level ends, so the third match leads to LevelComplete.
 */
public static String  _checkgiftwin() throws Exception{
if (_intwincounter<3) { 
_replay();
 }else {
_levelcomplete();
 };
return "";
}
/**
 * Starts the checkWin coroutine; the call returns at the first Sleep, and the rest runs on later
 * messages.
 */
public static void  _checkwin() throws Exception{
ResumableSub_checkWin rsub = new ResumableSub_checkWin(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step and this.state names the next; "if (true) break" leaves the switch so the
 * while loop dispatches again, and Sleep(..., this, ms) followed by return resumes at the stored
 * state after the delay. _checkwin passes null as parent, and every parent._ access reaches a
 * static field, which Java resolves by type without dereferencing.
 */
public static class ResumableSub_checkWin extends BA.ResumableSub {
public ResumableSub_checkWin(com.weldelia.kiddosinsupermarket.cupcakesection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cupcakesection parent;
boolean _blwin = false;
int _i = 0;
int step2;
int limit2;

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
this.state = 8;
step2 = 1;
// Loops over all four layers, so limit2 is 3.
limit2 = (int) (parent._intcorrecitem.length-1);
_i = (int) (0) ;
this.state = 38;
if (true) break;

case 38:
this.state = 8;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
if (true) break;

case 39:
this.state = 38;
_i = ((int)(0 + _i + step2)) ;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// The first mismatch ends the loop. For target {2,0,4,1} and choices {2,0,3,1}, layer 2 differs,
// _blwin becomes false and state 8 skips the remaining layers. Every layer has a choice by this
// point, because the forward arrow never advances past a -1.
if (parent._intcorrecitem[_i]!=parent._intselecteditem[_i]) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_blwin = anywheresoftware.b4a.keywords.Common.False;
this.state = 8;
if (true) break;

case 7:
this.state = 39;
 if (true) break;

// A one-second pause before the verdict, with the arrows and items already hidden.
case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 40;
return;
case 40:
this.state = 9;
;

case 9:
this.state = 37;
if (_blwin==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

// On a match the cake slides off to the right; after 1.5 s the correct sound plays, a copy lands
// on the stand and win continues the flow.
case 11:
this.state = 12;
_exitpnlcake();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1500));
this.state = 41;
return;
case 41:
this.state = 12;
;

case 12:
this.state = 15;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
mostCurrent._sp.Play(_intcorrect,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 15:
this.state = 37;
// _intwincounter still holds the value from before the increment in win, so the first match uses
// stand slot 0.
_addcaketostand(_intwincounter);
_win();
 if (true) break;

// On a mismatch the wrong sign fades in and the wrong sound and spoken clip play; after a second
// the sign hides and the cake drops off the bottom.
case 17:
this.state = 18;
mostCurrent._imgwrong.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 18:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// The guide voice is stopped so the wrong sound does not play over it.
_stopmpguide();
mostCurrent._sp.Play(_intwrong,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 21:
this.state = 36;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The media player is initialized on first use, and a playing clip is paused before the spoken
// "wrong" clip is loaded.
if (mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
mostCurrent._mpguidevoice.Initialize();
 if (true) break;

case 29:
this.state = 30;
;

case 30:
this.state = 35;
if (mostCurrent._mpguidevoice.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 35;
mostCurrent._mpguidevoice.Pause();
 if (true) break;

case 35:
this.state = 36;
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\cake_wrong.mp3");
mostCurrent._mpguidevoice.Play();
 if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 42;
return;
case 42:
this.state = 37;
mostCurrent._imgwrong.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
_downpnlcake();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1500));
this.state = 43;
return;
case 43:
this.state = 37;
// _reset clears the layers but keeps _intcorrecitem, so the player retries the same order; the
// cake panel then slides back in from the left.
_reset();
_enterpnlcake();
 if (true) break;

case 37:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Loads the arrow and sign bitmaps and adds the two arrow views, which share the imgArrows event
 * and carry their index as tag.
 */
public static String  _createarrows() throws Exception{
int _i = 0;
mostCurrent._bmparrow[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/arrow_0.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmparrow[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/arrow_1.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpaction[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/sign_replay.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpaction[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/sign_done.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._imgarrows.length-1);
_i = (int) (0) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
mostCurrent._imgarrows[_i].Initialize(mostCurrent.activityBA,"imgArrows");
mostCurrent._imgarrows[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgarrows[_i].setTag((Object)(_i));
mostCurrent._imgarrows[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmparrow[_i].getObject()));
// The left edge is 86.7% of the width times the index, plus 2%: index 0 sits at 2% and index 1 at
// 88.7%.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgarrows[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86.7),mostCurrent.activityBA)*_i+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.4),mostCurrent.activityBA));
 }
};
return "";
}
/**
 * Builds the cake assembly panel: the stand at its bottom and four empty layer views, index 0
 * lowest and index 3 highest, which _setselecteditem fills later. The panel starts 30.7% across
 * and 5.4% above the top edge.
 */
public static String  _createcakepanel() throws Exception{
int _i = 0;
mostCurrent._pnlcake.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlcake.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.7),mostCurrent.activityBA),-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66.7),mostCurrent.activityBA));
mostCurrent._imgstand.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgstand.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgstand.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/cakestand.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._imgcake.length-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
mostCurrent._imgcake[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgcake[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
mostCurrent._pnlcake.AddView((android.view.View)(mostCurrent._imgstand.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.8),mostCurrent.activityBA));
mostCurrent._pnlcake.AddView((android.view.View)(mostCurrent._imgcake[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._pnlcake.AddView((android.view.View)(mostCurrent._imgcake[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.3),mostCurrent.activityBA));
mostCurrent._pnlcake.AddView((android.view.View)(mostCurrent._imgcake[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.3),mostCurrent.activityBA));
mostCurrent._pnlcake.AddView((android.view.View)(mostCurrent._imgcake[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.7),mostCurrent.activityBA));
return "";
}
/**
 * Creates the item strip across the full width, starting at 61.9% of the height, and prepares six
 * item views with the imgItems event and their index as tag; _fillitems adds them to the strip.
 */
public static String  _createitemspanel() throws Exception{
int _i = 0;
mostCurrent._pnlitems.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlitems.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/item_holder.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlitems.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (61.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._imgitems.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
mostCurrent._imgitems[_i].Initialize(mostCurrent.activityBA,"imgItems");
mostCurrent._imgitems[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgitems[_i].setTag((Object)(_i));
 }
};
return "";
}
/**
 * Builds the order bubble in the top-left corner with four sample views, which NewOrder fills with
 * the target parts.
 */
public static String  _createorderpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _plnorder = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _plnpics = null;
_plnorder = new anywheresoftware.b4a.objects.PanelWrapper();
_plnorder.Initialize(mostCurrent.activityBA,"");
_plnorder.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/blob.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(_plnorder.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.8),mostCurrent.activityBA));
_plnpics = new anywheresoftware.b4a.objects.PanelWrapper();
_plnpics.Initialize(mostCurrent.activityBA,"");
_plnorder.AddView((android.view.View)(_plnpics.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.3),mostCurrent.activityBA));
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._imgcakesample.length-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
mostCurrent._imgcakesample[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgcakesample[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
_plnpics.AddView((android.view.View)(mostCurrent._imgcakesample[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.6),mostCurrent.activityBA));
_plnpics.AddView((android.view.View)(mostCurrent._imgcakesample[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.4),mostCurrent.activityBA));
_plnpics.AddView((android.view.View)(mostCurrent._imgcakesample[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.8),mostCurrent.activityBA));
_plnpics.AddView((android.view.View)(mostCurrent._imgcakesample[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
return "";
}
/**
 * Builds the whole screen. _pnltotal must exist first because every other view is added to it, and
 * the item strip must be added before _changephase(0) because _fillitems reads its size.
 */
public static String  _createui() throws Exception{
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_createitemspanel();
_createcakepanel();
_createarrows();
_createorderpanel();
// Draws the first layer's items and arrows before NewOrder picks a target.
_changephase((int) (0));
_neworder();
mostCurrent._imgwrong.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgwrong.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgwrong.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/sign_wrong.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
// The wrong sign starts hidden; checkWin fades it in and out.
mostCurrent._imgwrong.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgwrong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.3),mostCurrent.activityBA));
return "";
}
/**
 * Slides the cake panel below the screen over 1.5 s, keeping its left edge.
 */
public static String  _downpnlcake() throws Exception{
mostCurrent._pnlcake.SetLayoutAnimated((int) (1500),mostCurrent._pnlcake.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100+0),mostCurrent.activityBA),mostCurrent._pnlcake.getWidth(),mostCurrent._pnlcake.getHeight());
return "";
}
/**
 * Slides the cake panel sideways to its home position at 30.7% over one second, keeping its top,
 * and plays a whoosh unless muted.
 */
public static String  _enterpnlcake() throws Exception{
mostCurrent._pnlcake.SetLayoutAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.7),mostCurrent.activityBA),mostCurrent._pnlcake.getTop(),mostCurrent._pnlcake.getWidth(),mostCurrent._pnlcake.getHeight());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwhoosh,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
/**
 * Slides the cake panel off the right edge over one second, with a whoosh unless muted.
 */
public static String  _exitpnlcake() throws Exception{
mostCurrent._pnlcake.SetLayoutAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlcake.getTop(),mostCurrent._pnlcake.getWidth(),mostCurrent._pnlcake.getHeight());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwhoosh,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
/**
 * Lays out the current layer's parts in equal-width slots across the strip, each centered in its
 * slot. On a 1000 px wide screen, layer 1 has 4 items 126 px wide, so each slot is 250 px and the
 * left edges are 62, 312, 562 and 812.
 */
public static String  _fillitems() throws Exception{
int[] _intitemsize = null;
int _intitemcount = 0;
int _intitemtop = 0;
int _intitemleft = 0;
int _intitemdiff = 0;
int _i = 0;
// Old views are removed first; the same six view objects are reused and added again for each
// layer.
mostCurrent._pnlitems.RemoveAllViews();
_intitemsize = new int[(int) (0)];
;
// item size (width, height) for the current phase
switch (BA.switchObjectToInt(_intphase,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_intitemsize = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.4),mostCurrent.activityBA)};
 break; }
case 1: {
_intitemsize = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.9),mostCurrent.activityBA)};
 break; }
case 2: {
_intitemsize = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA)};
 break; }
case 3: {
_intitemsize = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.7),mostCurrent.activityBA)};
 break; }
}
;
_intitemcount = (int) (_intitemtotalcount[_intphase]);
// Centers the item vertically within the strip's height.
_intitemtop = (int) ((mostCurrent._pnlitems.getHeight()-_intitemsize[(int) (1)])/(double)2);
_intitemleft = (int) ((mostCurrent._pnlitems.getWidth()/(double)_intitemcount-_intitemsize[(int) (0)])/(double)2);
_intitemdiff = (int) (mostCurrent._pnlitems.getWidth()/(double)_intitemcount);
{
final int step11 = 1;
final int limit11 = (int) (_intitemcount-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
// Images come from cake_section/items/<phase>_<index>.webp, so the index here is the same number
// that is stored as the part choice.
mostCurrent._imgitems[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/items/" + BA.NumberToString(_intphase)+"_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._pnlitems.AddView((android.view.View)(mostCurrent._imgitems[_i].getObject()),_intitemleft,_intitemtop,_intitemsize[(int) (0)],_intitemsize[(int) (1)]);
_intitemleft = (int) (_intitemleft+_intitemdiff);
 }
};
return "";
}
/**
 * Runs on each create through the "globals" event and resets every field, the static ones
 * included, so each visit to the screen starts at phase 0 with no choices and a win count of 0.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlitems = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgitems = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (6)];
{
int d0 = mostCurrent._imgitems.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgitems[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgstand = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgcake = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgcake.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgcake[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgcakesample = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgcakesample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgcakesample[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
_intphase = (int) (0);
// -1 marks a layer that has no choice yet.
_intselecteditem = new int[]{(int) (-1),(int) (-1),(int) (-1),(int) (-1)};
_intcorrecitem = new int[(int) (4)];
;
_intitemtotalcount = new int[]{(int) (6),(int) (4),(int) (5),(int) (6)};
mostCurrent._pnlcake = new anywheresoftware.b4a.objects.PanelWrapper();
_blanimplaying = anywheresoftware.b4a.keywords.Common.False;
_intwincounter = (int) (0);
mostCurrent._imgarrows = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imgarrows.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgarrows[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._bmparrow = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmparrow.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmparrow[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpaction = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpaction.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpaction[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgwrong = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intselectsound = 0;
_intnext = 0;
_intwrong = 0;
_intcorrect = 0;
_intwhoosh = 0;
_intlevelcomplete = 0;
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_intselectitemsound = 0;
_intselectitemsoundid = 0;
// Double.parseDouble throws if the starter string is not a number.
_currentsection = (int)(Double.parseDouble(mostCurrent._starter._cupcake_section));
return "";
}
/**
 * Handles arrow clicks, which are ignored while the input lock is set; the sender view's tag tells
 * the two arrows apart.
 */
public static String  _imgarrows_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _oimg = null;
int _intbtntag = 0;
if (_blanimplaying==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_oimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_oimg = (anywheresoftware.b4a.objects.ImageViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_intbtntag = (int)(BA.ObjectToNumber(_oimg.getTag()));
// tag 0 is the back arrow, tag 1 the forward arrow
switch (BA.switchObjectToInt(_intbtntag,0,1)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intnext,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_changephase((int) (-1));
 break; }
case 1: {
// Forward with no choice on this layer does not advance: it stops the guide voice, pauses the
// previous prompt stream and plays the spoken "choose an item" prompt again, keeping the new
// stream id.
if (_intselecteditem[_intphase]==-1) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
_stopmpguide();
mostCurrent._sp.Pause(_intselectitemsoundid);
_intselectitemsoundid = (int) (mostCurrent._sp.Play(_intselectitemsound,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1)));
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intnext,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_changephase((int) (1));
 };
 break; }
}
;
return "";
}
/**
 * Closes this screen.
 */
public static String  _imgclosechecklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _imgitems_click() throws Exception{
ResumableSub_imgItems_Click rsub = new ResumableSub_imgItems_Click(null);
rsub.resume(processBA, null);
}
/**
 * Records the tapped part for the current layer, locks input, waits 100 ms and then shows the part
 * through _setselecteditem, which releases the lock. An exception in the try steps jumps to state
 * 11, which logs it.
 */
public static class ResumableSub_imgItems_Click extends BA.ResumableSub {
public ResumableSub_imgItems_Click(com.weldelia.kiddosinsupermarket.cupcakesection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cupcakesection parent;
anywheresoftware.b4a.objects.ImageViewWrapper _osender = null;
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
this.state = 6;
if (parent._blanimplaying==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
 if (true) break;

case 6:
this.state = 9;
;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
this.state = 7;
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
_osender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_osender = (anywheresoftware.b4a.objects.ImageViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_inttag = (int)(BA.ObjectToNumber(_osender.getTag()));
// The tag set in _createitemspanel is the part index, stored here for the current phase.
parent._intselecteditem[parent._intphase] = _inttag;
parent._blanimplaying = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 12;
;
_setselecteditem();
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("266453521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
} catch (Exception e) {
// A catchState of 0 means no try region is active, so the exception escapes; otherwise the loop
// resumes at the catch state with the exception recorded for LastException.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
processBA.setLastException(e);}
}
}
}
}
/**
 * Shows banners only when ads are enabled and an internet connection is found; errors are logged.
 */
public static String  _initads() throws Exception{
try { 
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_showbannerads();
 };
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);Common.LogImpl("267174409",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * The SoundPool allows up to 5 streams at once, and each Load returns the id later passed to Play.
 * The prompt clip comes from the language-dependent sound folder.
 */
public static String  _initsounds() throws Exception{
try { 
mostCurrent._sp.Initialize((int) (5));
_intwhoosh = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\whoosh.mp3"));
_intselectsound = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\click.wav"));
_intnext = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\button_tap_2.mp3"));
_intwrong = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\wrong_2.mp3"));
_intcorrect = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\correct_2.mp3"));
_intlevelcomplete = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\level_complete.mp3"));
_intselectitemsound = (int) (mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\cake_choose_item.mp3"));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);Common.LogImpl("265404946",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _levelcomplete() throws Exception{
ResumableSub_LevelComplete rsub = new ResumableSub_LevelComplete(null);
rsub.resume(processBA, null);
}
/**
 * Plays the level sound unless muted and sets the main module's full-screen banner flag, then
 * either closes the screen at once or shows the checklist.
 */
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.cupcakesection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cupcakesection parent;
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
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._sp.Play(_intlevelcomplete,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 4:
this.state = 5;
;
parent.mostCurrent._main._bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 5:
this.state = 14;
// A section already marked done closes the screen straight away; otherwise the checklist overlay
// is shown.
if (parent.mostCurrent._starter._issectiondone(_currentsection)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 14;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 9:
this.state = 10;
_pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
// The overlay covers the whole screen and has the pnlIgnore event, whose handler is empty; the
// checklist layout is loaded into it.
_pnlchecklist.Initialize(parent.mostCurrent.activityBA,"pnlIgnore");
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
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[]{parent.mostCurrent._imgtick_0,parent.mostCurrent._imgtick_1,parent.mostCurrent._imgtick_2,parent.mostCurrent._imgtick_3,parent.mostCurrent._imgtick_4,parent.mostCurrent._imgtick_5,parent.mostCurrent._imgtick_6,parent.mostCurrent._imgtick_7};
if (true) break;

case 10:
this.state = 13;
step14 = 1;
limit14 = (int) (_imgs.length-1);
_i = (int) (0) ;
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
// A tick is shown for each section already done; the current section is not done yet on this
// branch, so its tick starts hidden.
_imgs[_i].setVisible(parent.mostCurrent._starter._issectiondone(_i));
 if (true) break;

case 13:
this.state = 14;
;
// Marks this section done; then, after 0.5 s, its tick fades in over a second, and the screen
// closes 3 s later. _currentsection must be between 0 and 7 to index the eight ticks.
parent.mostCurrent._starter._addsection(_currentsection);
_pnlchecklist.SetVisibleAnimated((int) (20),anywheresoftware.b4a.keywords.Common.True);
parent._playdonesound();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 17;
return;
case 17:
this.state = 14;
;
_imgs[_currentsection].SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 18;
return;
case 18:
this.state = 14;
;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;
}
}
}
}
public static void  _neworder() throws Exception{
ResumableSub_NewOrder rsub = new ResumableSub_NewOrder(null);
rsub.resume(processBA, null);
}
/**
 * Draws a random target part for each of the four layers, shows the order in the bubble, slides
 * the empty cake panel in and keeps input locked until the slide has finished.
 */
public static class ResumableSub_NewOrder extends BA.ResumableSub {
public ResumableSub_NewOrder(com.weldelia.kiddosinsupermarket.cupcakesection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cupcakesection parent;
int _i = 0;
int step3;
int limit3;
int step6;
int limit6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Locks input and parks the cake panel just left of the screen, so it can slide in.
parent._blanimplaying = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._pnlcake.setLeft((int) (0-parent.mostCurrent._pnlcake.getWidth()));
if (true) break;

case 1:
this.state = 4;
step3 = 1;
// Rnd returns a value from the lower bound up to one below the upper bound, so layer 1, which has
// 4 parts, gets 0 to 3, matching the items the strip offers.
limit3 = (int) (parent._intcorrecitem.length-1);
_i = (int) (0) ;
this.state = 8;
if (true) break;

case 8:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 9:
this.state = 8;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

case 3:
this.state = 9;
// pick a random part for each layer of the ordered cake
parent._intcorrecitem[_i] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),parent._intitemtotalcount[_i]);
 if (true) break;

case 4:
this.state = 7;
step6 = 1;
limit6 = (int) (parent.mostCurrent._imgcakesample.length-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 10:
this.state = 7;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

case 6:
this.state = 11;
// The order bubble shows the same parts/<layer>_<part>.webp images that the player will pick.
parent.mostCurrent._imgcakesample[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/parts/" + BA.NumberToString(_i)+"_"+BA.NumberToString(parent._intcorrecitem[_i])+".webp",(int) (parent.mostCurrent._lv.Width/(double)3),(int) (parent.mostCurrent._lv.Height/(double)3)).getObject()));
 if (true) break;

case 7:
this.state = 12;
// Waits 1.5 s, longer than the one-second slide, before unlocking input.
parent._enterpnlcake();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1500));
this.state = 13;
return;
case 13:
this.state = 12;
;
parent._blanimplaying = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Stops any guide clip and, unless muted, plays done_<section>.mp3 from the language folder;
 * errors are logged.
 */
public static String  _playdonesound() throws Exception{
String _ssound = "";
try { 
if (mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mpguidevoice.Initialize();};
if (mostCurrent._mpguidevoice.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpguidevoice.Stop();};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);Common.LogImpl("265536011",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _playguidesound() throws Exception{
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
/**
 * Initializes the media player on first use; unless muted, it waits 100 ms and plays
 * hint_<section>.mp3. Errors go to state 15, which logs them.
 */
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.cupcakesection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cupcakesection parent;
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
if (mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._mpguidevoice.Initialize();
 if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 17;
return;
case 17:
this.state = 13;
;
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\hint_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("265470476",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
} catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
processBA.setLastException(e);}
}
}
}
}
/**
 * Empty click handler for the checklist overlay.
 */
public static String  _pnlignore_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs after a match while fewer than three cakes are done: clears the board and draws a new
 * random order.
 */
public static String  _replay() throws Exception{
_reset();
_neworder();
return "";
}
/**
 * Clears the four layers, parks the cake panel off the left at its starting top, returns to layer
 * 0 and clears all choices. _intphase is set before _changephase(0) because that call only adds
 * its argument.
 */
public static String  _reset() throws Exception{
int _i = 0;
mostCurrent._imgcake[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgcake[(int) (1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgcake[(int) (2)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgcake[(int) (3)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pnlcake.setLeft((int) (0-mostCurrent._pnlcake.getWidth()));
mostCurrent._pnlcake.setTop(-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.4),mostCurrent.activityBA));
_intphase = (int) (0);
_changephase((int) (0));
// The item strip was hidden by _changephase when building ended.
mostCurrent._pnlitems.setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step4 = 1;
final int limit4 = (int) (_intselecteditem.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_intselecteditem[_i] = (int) (-1);
 }
};
return "";
}
/**
 * Shows the chosen part on the cake for the current layer, plays a click sound unless muted and
 * releases the input lock. The file name uses the same <layer>_<part> form as the order bubble, so
 * choosing part 3 on layer 0 loads parts/0_3.webp.
 */
public static String  _setselecteditem() throws Exception{
String _selecteditem = "";
try { 
_selecteditem = BA.NumberToString(_intphase)+"_"+BA.NumberToString(_intselecteditem[_intphase]);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intselectsound,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
mostCurrent._imgcake[_intphase].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cake_section/parts/" + _selecteditem+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
_blanimplaying = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);Common.LogImpl("266519056",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds an AdMob banner at the rectangle from _cpublic._getadmobsize, read as left, top, width and
 * height; a centered banner uses the smart size, and any other position uses the standard size.
 */
public static String  _showadmobbannerad(String _position) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
int[] _record = null;
try { 
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_record = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_position);
switch (BA.switchObjectToInt(_position,"center")) {
case 0: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview.SIZE_SMART_BANNER);
 break; }
default: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_adview.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_adview.getObject()),_record[(int) (0)],_record[(int) (1)],_record[(int) (2)],_record[(int) (3)]);
_adview.LoadAd();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);Common.LogImpl("267371027",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showbannerads() throws Exception{
try { 
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// small screens get a single centered banner
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
// On small screens, ad type 4 gets a centered AdMob banner and every other type a centered Tapsell
// banner.
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
// switchObjectToInt returns the position of the matching value. Types 1, 2, 3, 5 and 7 give 0 to 4
// and show Tapsell banners on the left and right; type 4 gives 5, with Tapsell on the left and
// AdMob on the right; type 6 gives 6, one centered AdMob banner; any other type gets one centered
// Tapsell banner.
switch (BA.switchObjectToInt(mostCurrent._main._intadtype,1,2,3,5,7,4,6)) {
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
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);Common.LogImpl("267239973",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds a panel 320 by 50 dip at the bottom edge and asks Tapsell to fill it with the zone token
 * for the chosen position.
 */
public static String  _showtapsellbannerad(String _position) throws Exception{
ir.tapsell.sdk.b4a.Tapsell _instance = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _zone = "";
int _intleft = 0;
try { 
_instance = new ir.tapsell.sdk.b4a.Tapsell();
_instance.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_zone = mostCurrent._starter._tapsellbannertoken;
_intleft = (int) (0);
// The left edge depends on the position: 0 for left, half the leftover width for center, and the
// full leftover width for right, which also uses the second zone token. On a 1280 px wide screen
// at density 2, 320 dip is 640 px, so a centered banner starts at 320 and a right banner at 640.
switch (BA.switchObjectToInt(_position,"left","center","right")) {
case 0: {
_intleft = (int) (0);
 break; }
case 1: {
_intleft = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
 break; }
case 2: {
_zone = mostCurrent._starter._tapsellbannertoken2;
_intleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),_intleft,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_instance.fillBannerAd((android.view.View)(_pnl.getObject()),_zone,(int) (1));
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);Common.LogImpl("267305503",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Stops the guide voice only when sound is not muted and the player is initialized and playing;
 * errors are logged.
 */
public static String  _stopmpguide() throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
if (mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);Common.LogImpl("266191367",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _win() throws Exception{
ResumableSub_win rsub = new ResumableSub_win(null);
rsub.resume(processBA, null);
}
/**
 * Unless muted, plays cake_complete_<count>.mp3 for the current count, which is 0 for the first
 * cake, then waits 2 s, increases _intwincounter and calls _checkgiftwin. The wait and the
 * increment sit outside the try region (catchState 0), so they run even if playing the clip fails.
 */
public static class ResumableSub_win extends BA.ResumableSub {
public ResumableSub_win(com.weldelia.kiddosinsupermarket.cupcakesection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cupcakesection parent;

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
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
this.state = 19;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
mostCurrent._mpguidevoice.Initialize();
 if (true) break;

case 12:
this.state = 13;
this.catchState = 21;
;
if (true) break;

case 13:
this.state = 18;
if (mostCurrent._mpguidevoice.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
mostCurrent._mpguidevoice.Pause();
 if (true) break;

case 18:
this.state = 19;
this.catchState = 21;
;
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\cake_complete_"+BA.NumberToString(_intwincounter)+".mp3");
mostCurrent._mpguidevoice.Play();
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("266781194",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 22:
this.state = 23;
this.catchState = 0;
;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 24;
return;
case 24:
this.state = 23;
;
_intwincounter = (int) (_intwincounter+1);
_checkgiftwin();
 if (true) break;

case 23:
this.state = -1;
;
if (true) break;
}
} catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
processBA.setLastException(e);}
}
}
}
}
}
