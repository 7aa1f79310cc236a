/*
 * Runs a full-screen Android screen where 100 stars are spent on a machine that shakes, puffs
 * steam and drops a random award taken from the list cpublic returns as remaining. The lifecycle
 * methods at the top pass each Android callback to the runtime held in processBA, which calls the
 * underscore-prefixed static subs by name: globals and then activity_create build the views once
 * the first layout has a size, and btstart_click starts the animations and the static tmMachine
 * timer. When the timer ticks, the tick coroutine stops it and starts GiftOut, which spends the
 * stars, saves the award and shows it in an overlay; clicking the big award or pressing back then
 * asks the awards module to refill its shelves and closes the screen. The subs read every view
 * through the static mostCurrent, which onCreate and onResume set and onPause clears.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class awardmachine extends Activity implements B4AActivity{
	// Instance the static subs read views from. It is set in onCreate and onResume and cleared in
	// onPause unless dontPause is set. Several callbacks compare it with this, so a stale
	// instance's late callbacks do nothing.
	public static awardmachine mostCurrent;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
	// Weak handle to an instance that paused without finishing. When a later instance's onCreate
	// finds it still alive, it finishes it; onDestroy clears it. Being weak, it does not keep the
	// old activity from being collected.
	public static WeakReference<Activity> previousOne;
    // When true, onPause still raises activity_pause, but it leaves the runtime unpaused and keeps
    // mostCurrent.
    public static boolean dontPause;
	
    // Process-wide runtime. The first onCreate in the process creates it and loads the subs of
    // this class into it, and later instances reuse it. The static timer is initialized against
    // it.
    public static BA processBA;
    // Per-instance runtime bound to layout. It stays null until afterFirstLayout, and onResume
    // uses that to tell a first create from a later resume.
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	// Sound ids returned by the sound pool's Load in initsounds. Globals resets them to 0 before
	// each create loads them again, and the play calls pass them back unchanged.
	public static int _intmachine = 0;
	public static int _intclick = 0;
	public static int _intcheering = 0;
	// Process-level timer created in process_globals. Activity_create sets its 1700 ms interval
	// and event name, startanimations enables it, and both the tick and activity_pause disable it.
	public static anywheresoftware.b4a.objects.Timer _tmmachine;
	
	public Common __c = null;
	// Full-screen overlay that shows the award at large size. It stays hidden until GiftOut fades
	// it in, and its visibility decides how the back key behaves.
	public anywheresoftware.b4a.objects.PanelWrapper _pnlaward = null;
	// Small award image that sits under the machine. GiftOut sets its bitmap, copies that bitmap
	// to imgawardbig and slides it downward.
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgaward = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgawardbig = null;
	// Device width and height, read in activity_create and used as target sizes when sampling
	// bitmaps. For example, on a 1920 by 1080 device the half-size pieces get a 960 by 540 target.
	public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmachine = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgmachinepiece0 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgmachinepiece1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgmachinepiece2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imglampoutput = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imglights = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgcircle = null;
	// Three steam views, sized by globals. Activity_create and startanimations address indices 0
	// to 2, so both depend on this length of 3.
	public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgsteam = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btstart = null;
	public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
	// References to the app's other modules. The subs here reach the ones they use, namely
	// cpublic, starter and awards, through mostCurrent.
	public b4a.example.dateutils _dateutils = null;
	public main _main = null;
	public cashiersection _cashiersection = null;
	public meatsection _meatsection = null;
	public cpublic _cpublic = null;
	public starter _starter = null;
	public awards _awards = null;
	public cleaningproductsection _cleaningproductsection = null;
	public drinksection _drinksection = null;
	public fruitsection _fruitsection = null;
	public bakerysection _bakerysection = null;
	public about _about = null;
	public addownloader _addownloader = null;
	public adverdatadownloader _adverdatadownloader = null;
	public checkavailableadtype _checkavailableadtype = null;
	public cupcakesection _cupcakesection = null;
	public firebasemessaging _firebasemessaging = null;
	public icecreamsection _icecreamsection = null;
	public localized _localized = null;
	public notificationlauncher _notificationlauncher = null;
	public setting _setting = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

// Looks up the main class from the package name and invokes its initializeProcessGlobals by
// reflection. Any failure, including a missing class or method, is rethrown unchecked and stops
// afterFirstLayout before globals runs.
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
public static Class<?> getObject() {
		return awardmachine.class;
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that a later getIntent returns it, and only then runs the
		// hooks.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout, which both check
        // mostCurrent, see this instance.
        mostCurrent = this;
		// The first instance in the process builds the shared runtime and loads its subs from this
		// class. Later instances reuse that runtime and only finish an older instance still held
		// in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.awardmachine");
			processBA.loadHtSubs(this.getClass());
	        // The density fixes how dip values turn into pixels for every layout in the process; a
	        // density of 2.0 doubles them.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (awardmachine).");
				p.finish();
			}
		}
		// Kept paused until afterFirstLayout clears the flag, after activity_create has run.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Android only accepts window feature requests before setContentView, so both window flags
        // are applied ahead of it.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the activity runtime left by an earlier instance; afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work again for this instance, even if an earlier
		// instance already passed the first layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is also handed to startFromActivity, and the first 5 ms check is posted only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Static, so all instances share it: onCreate resets it, and WaitForLayout sets it once the
	// sizes are known.
	static boolean afterFirstLayout;
	// Polls on the main handler every 5 ms until the layout has a non-zero width. It then copies
	// the measured height and width into the layout params, sets the flag so that further posts
	// return at once, and calls afterFirstLayout on the current instance.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	// Builds the instance runtime and the activity wrapper, then raises globals and
	// activity_create. It clears the pause flag and raises activity_resume only if this is still
	// the current instance, because another instance may have become current while activity_create
	// ran.
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.awardmachine");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this create adds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In the runtime's shell mode only, it sends SHELL on the first create and a CREATE event
        // carrying both runtimes and the density, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.awardmachine", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create: it creates the view wrappers and resets the
        // sound ids that activity_create then fills in.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (awardmachine) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// IsFirst is static, so only the first create in the process passes true; activity_create
		// uses this to play the guide voice once.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (awardmachine) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // InvalidateOptionsMenu exists only from API 11, so it is called by reflection, and a
        // failure only prints the stack trace.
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
		// The list is created on first use; onCreateOptionsMenu turns its items into real menu
		// entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. This goes through reflection, and errors are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook returning true takes over the menu. With no collected items the method returns
        // false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is set by reflection because
				        // setShowAsAction only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture, so the click raises a
			// lower-case name_click sub.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and is consumed; every other item goes to
    // the platform default.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only if the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	// Raises eventName_click with the item title as the sender and always reports the click as
	// handled.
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
    // True until the first afterFirstLayout in the process has raised activity_create.
    static boolean isFirst = true;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks come first, then activity_keypress if that sub exists. On API 18 and up, back runs
        // the sub from a posted message and is consumed at once; any other key runs it inline, and
        // a true result consumes the key. With this screen's keypress sub, back never reaches
        // super: either the overlay path closes the screen or runDirectly calls finish.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
	
	// Null means the sub has not been looked up yet; the first key event caches the answer.
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Null counts as handled, just like true; only an explicit false lets the key reach
			// super.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	// Runs activity_keypress and treats a null or true result as handled. A false result for back
	// finishes the activity, so back still closes the screen when the sub declines it.
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public void onPause() {
		super.onPause();
        // Returns early for an instance whose create never finished (_activity still null) or that
        // is no longer current. Otherwise open message boxes are dismissed before activity_pause
        // is raised with isFinishing as its UserClosed argument.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (awardmachine) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (awardmachine) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent. ResumeMessage and the subs read it, so they see
        // null until the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered so that the next instance's
        // onCreate can finish it.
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
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns; ResumeMessage checks again that the instance is current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);      
        }
        processBA.runHook("onresume", this, null);
	}
     // Holds the activity weakly and drops the event if mostCurrent is null or belongs to another
     // instance. It checks once more after clearing the pause flag.
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			awardmachine mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (awardmachine) Resume **");
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime gets the full result first; the hooks only receive the two codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	// Raises globals with no arguments, which runs _globals to create fresh wrappers for this
	// instance's views.
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // A boolean is sent for each permission. The two arrays are read side by side with the same
        // index.
        Object[] param = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
    }
                
}

// Returns before building anything when cpublic reports the screen is off, which leaves the
// activity empty. Otherwise it loads sounds, builds a full-screen background holding the award
// image, machine panel, start button and flash, and adds a hidden full-screen award overlay last
// so it sits above everything. Positions are percentages of the activity: on 1920 by 1080 the
// machine panel at 23.7%x, 6.1%y, sized 52.2%x by 79.4%y, lands at about 455, 66 and is about 1002
// by 858 pixels.
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlbackground = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgflash = null;
flm.b4a.animationplus.AnimationDrawable _animflash = null;
if (mostCurrent._cpublic._isscreenon(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Sounds are loaded before any view exists, so their ids are set by the time the start button can
// be pressed.
_initsounds();
_pnlbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbackground.Initialize(mostCurrent.activityBA,"");
// LoadBitmapSample decodes large assets at a smaller size near the target. The targets are
// fractions of the screen: full size for the background and top piece, half for the lower pieces
// and lights, a third for the circle width, and a fifth for the lamp.
_pnlbackground.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(_pnlbackground.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlmachine.Initialize(mostCurrent.activityBA,"");
// With interval 1700 ms, tmMachine_Tick fires 1700 ms after startanimations enables the timer,
// close to when the 1760 ms shake in startanimations ends.
_tmmachine.Initialize(processBA,"tmMachine",(long) (1700));
mostCurrent._imgmachinepiece0.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgmachinepiece0.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgmachinepiece0.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/machine_piece_0.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._imgmachinepiece1.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgmachinepiece1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgmachinepiece1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/machine_piece_1.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._imgmachinepiece2.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgmachinepiece2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgmachinepiece2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/machine_piece_2.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._imglampoutput.Initialize(mostCurrent.activityBA,"");
mostCurrent._imglampoutput.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imglampoutput.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/lamp_0.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
mostCurrent._imglights.Initialize(mostCurrent.activityBA,"");
mostCurrent._imglights.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imglights.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/lights_0.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._imgcircle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgcircle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgcircle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/circle.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._imgsteam.length-1);
// Prepares every steam view without a bitmap; each only gets an animated background in
// startanimations, so all stay blank until the start.
for (_i = 0 ; (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33)) ) {
mostCurrent._imgsteam[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgsteam[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
// Children are placed with percentages of the whole activity, measured from the panel's own
// corner. Piece2 is added first, and each later view draws over earlier ones where they overlap.
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgmachinepiece2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.4),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgmachinepiece1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgmachinepiece0.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65.4),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imglampoutput.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgcircle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.2),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imglights.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.7),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgsteam[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgsteam[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.8),mostCurrent.activityBA));
mostCurrent._pnlmachine.AddView((android.view.View)(mostCurrent._imgsteam[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (46.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.6),mostCurrent.activityBA));
// The event name btStart sends clicks to btstart_click.
mostCurrent._btstart.Initialize(mostCurrent.activityBA,"btStart");
mostCurrent._btstart.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/bt_start.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
_imgflash = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgflash.Initialize(mostCurrent.activityBA,"");
_imgflash.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_animflash = new flm.b4a.animationplus.AnimationDrawable();
_animflash.Initialize();
{
final int step61 = 1;
final int limit61 = (int) (1);
// Two frames, flash_0 and flash_1, each shown for 400 ms and looped because one-shot is off, so
// the flash blinks on an 800 ms cycle from create onward.
for (_i = 0 ; (step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61); _i = ((int)(0 + _i + step61)) ) {
_animflash.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/flash_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()),(int) (400));
 }
};
_animflash.setOneShot(anywheresoftware.b4a.keywords.Common.False);
_imgflash.setBackground(_animflash.getObject());
mostCurrent._imgaward.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgaward.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The small award is added before the machine panel, so where the two overlap the machine is drawn
// over it.
_pnlbackground.AddView((android.view.View)(mostCurrent._imgaward.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.1),mostCurrent.activityBA));
_pnlbackground.AddView((android.view.View)(mostCurrent._pnlmachine.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79.4),mostCurrent.activityBA));
_pnlbackground.AddView((android.view.View)(mostCurrent._btstart.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.1),mostCurrent.activityBA));
_pnlbackground.AddView((android.view.View)(_imgflash.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.8),mostCurrent.activityBA));
_animflash.Start();
// The event name imgAward sends clicks on the big award to imgaward_click, which closes the
// screen.
mostCurrent._imgawardbig.Initialize(mostCurrent.activityBA,"imgAward");
mostCurrent._imgawardbig.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._pnlaward.Initialize(mostCurrent.activityBA,"ignore");
// An alpha of 100 out of 255, about 39%, darkens the screen behind the big award.
mostCurrent._pnlaward.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlaward.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlaward.AddView((android.view.View)(mostCurrent._imgawardbig.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80.7),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlaward.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The guide voice plays only on the first create in the process.
if (_firsttime) { 
_playguidesound();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// SwitchObjectToInt gives 0 for back and -1 for any other key, so every other key returns false
// and goes on to the platform. For back with the overlay visible, the screen is closed and true is
// returned. With the overlay hidden, false is returned and HandleKeyDelayed finishes the activity
// itself.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
	 break; }
default: {
if (true) return anywheresoftware.b4a.keywords.Common.False;
	 break; }
}
;
if (mostCurrent._pnlaward.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_finishactivity();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// The timer is stopped when the activity pauses, so a paused machine never gives a gift in the
// background. The sound pool is released only when the user closes the screen: a resume keeps its
// sounds, and the next create loads them again.
_tmmachine.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_userclosed) { 
mostCurrent._sp.Release();
 };
 } 
       catch (Exception e8) {
			// Failures are recorded and logged, not rethrown, so pausing goes on.
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("240566792",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btstart_click() throws Exception{
// The button is disabled before anything else and stays disabled for this screen, so repeated taps
// cannot start the animations twice. The guide voice is cut, the click plays unless muted, and the
// animations start only with at least 100 stars and a non-empty remaining-awards list; otherwise
// nothing more happens. GiftOut checks both conditions again before it spends stars.
mostCurrent._btstart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try {
_stopmpguide();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
if (mostCurrent._cpublic._getstarcount(mostCurrent.activityBA)>=100) { 
if (mostCurrent._cpublic._getremainingawards(mostCurrent.activityBA).getSize()!=0) { 
_startanimations();
 }else {
 };
 }else {
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("240239129",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _finishactivity() throws Exception{
// Fades the overlay out over 200 ms, flags new toys for the awards module and queues its
// FillShelves sub, which CallSubDelayed runs later rather than now, then finishes this activity.
mostCurrent._pnlaward.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._awards._blnewtoysadded = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._awards.getObject()),"FillShelves");
mostCurrent._activity.Finish();
return "";
}
public static void  _giftout() throws Exception{
// Starts the GiftOut coroutine. It runs until its first Sleep and returns; the rest runs when the
// sleep ends.
ResumableSub_GiftOut rsub = new ResumableSub_GiftOut(null);
rsub.resume(processBA, null);
}
// Hands out a random remaining award for 100 stars; resumes after Sleep via the state field.
public static class ResumableSub_GiftOut extends BA.ResumableSub {
/**
 * Every caller passes null as parent. Each parent.mostCurrent read is a static field access, which
 * Java resolves without dereferencing the null reference.
 */
public ResumableSub_GiftOut(awardmachine parent) {
this.parent = parent;
}
awardmachine parent;
anywheresoftware.b4a.objects.collections.List _lstremainingawards = null;
boolean _blresult = false;
int _intidrandomremainaward = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 28;
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
if (true) break;

case 4:
this.state = 25;
// The star count is checked again here; under 100 the path runs through states 24, 25 and 28 and
// ends without an award.
if (parent.mostCurrent._cpublic._getstarcount(parent.mostCurrent.activityBA)>=100) { 
this.state = 6;
}else {
this.state = 24;
}if (true) break;

case 6:
this.state = 7;
_lstremainingawards = new anywheresoftware.b4a.objects.collections.List();
_lstremainingawards = parent.mostCurrent._cpublic._getremainingawards(parent.mostCurrent.activityBA);
if (true) break;

case 7:
this.state = 22;
// An empty list goes through state 21 and ends without spending stars.
if (_lstremainingawards.getSize()!=0) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
// The stars are consumed before an award is picked. If consumestar returns false, state 18 ends
// the coroutine without an award.
_blresult = parent.mostCurrent._cpublic._consumestar(parent.mostCurrent.activityBA,(int) (100));
if (true) break;

case 10:
this.state = 19;
if (_blresult) { 
this.state = 12;
}else {
this.state = 18;
}if (true) break;

case 12:
this.state = 13;
// Rnd excludes its upper bound, so the index runs from 0 to size - 1: with 4 remaining awards it
// picks index 0, 1, 2 or 3. The id stored there names the toy file, so id 7 loads
// awards/toys/7.webp.
_intidrandomremainaward = (int) (BA.ObjectToNumber(_lstremainingawards.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lstremainingawards.getSize()))));
parent.mostCurrent._cpublic._saveaward(parent.mostCurrent.activityBA,_intidrandomremainaward);
parent.mostCurrent._imgaward.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/toys/"+BA.NumberToString(_intidrandomremainaward)+".webp").getObject()));
parent.mostCurrent._imgawardbig.setBitmap(parent.mostCurrent._imgaward.getBitmap());
// Slides the small award from its top at 60.6%y down to 100%y over 500 ms, keeping its left edge
// and size.
parent.mostCurrent._imgaward.SetLayoutAnimated((int) (500),parent.mostCurrent._imgaward.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA),parent.mostCurrent._imgaward.getWidth(),parent.mostCurrent._imgaward.getHeight());
// Sleeps 600 ms, 100 ms longer than the slide, and resumes in state 29.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (600));
this.state = 29;
return;
case 29:
this.state = 13;
// The overlay fades in over 100 ms; cheering follows in state 15 unless muted.
parent.mostCurrent._pnlaward.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 13:
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._sp.Play(parent._intcheering,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
if (true) break;

case 16:
this.state = 19;
;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
;
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
;
if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("240435759",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e0) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
            // Otherwise the loop continues at the handler state with the exception recorded for
            // LastException.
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
public static String  _globals() throws Exception{
// Creates fresh wrappers for every view field of the new instance and resets the sound ids. No
// view is initialized here; activity_create does that afterward.
mostCurrent._pnlaward = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgaward = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgawardbig = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnlmachine = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgmachinepiece0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmachinepiece1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmachinepiece2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglampoutput = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglights = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgcircle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsteam = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
// Fills each of the three slots, so activity_create finds no null entry.
int d0 = mostCurrent._imgsteam.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgsteam[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._btstart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intmachine = (int) (0);
_intclick = (int) (0);
_intcheering = (int) (0);
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
public static String  _imgaward_click() throws Exception{
// Plays the click unless muted, then closes the screen the same way the back key does with the
// overlay shown.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
_finishactivity();
return "";
}
public static String  _initsounds() throws Exception{
try {
// Opens a sound pool for up to 5 streams and loads the three sounds, keeping their ids. An error
// is logged, and any id not yet loaded stays at the 0 set by globals.
mostCurrent._sp.Initialize((int) (5));
_intmachine = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\machine.mp3");
_intclick = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\click.mp3");
_intcheering = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\kids_cheering.mp3");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("240042506",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _playguidesound() throws Exception{
// Starts the guide-voice coroutine; it returns at its Sleep and plays the voice when the sleep
// ends.
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
// Plays the localized guide voice after a short delay; resumes after Sleep via the state field.
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(awardmachine parent) {
this.parent = parent;
}
awardmachine parent;
String _ssound = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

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
// Globals replaces the player wrapper on each create, so each new instance initializes its own
// player here.
if (parent.mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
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
// When muted, nothing is loaded or played.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The path joins the sounds folder that cpublic gives for starter's language with the guide file,
// and it is loaded from assets.
_ssound = parent.mostCurrent._cpublic._getfilepath(parent.mostCurrent.activityBA,parent.mostCurrent._starter._intlanguage,"sounds")+"guide\\push_button.mp3";
parent.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
// Waits 500 ms after loading, then plays in state 17.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 17;
return;
case 17:
this.state = 13;
parent.mostCurrent._mpguidevoice.Play();
if (true) break;

case 13:
this.state = 16;
;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// Errors from initializing, loading or playing are logged and end the coroutine.
anywheresoftware.b4a.keywords.Common.LogImpl("240108045",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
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
public static String  _process_globals() throws Exception{
// Created once per process; activity_create later initializes it against processBA with its
// interval and event name.
_tmmachine = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _startanimations() throws Exception{
flm.b4a.animationplus.AnimationSet _s = null;
flm.b4a.animationplus.AnimationPlusWrapper _animmove = null;
flm.b4a.animationplus.AnimationPlusWrapper _animmoveback = null;
flm.b4a.animationplus.AnimationPlusWrapper _animcircle = null;
flm.b4a.animationplus.AnimationDrawable _animlights = null;
flm.b4a.animationplus.AnimationDrawable[] _animsteam = null;
int _i = 0;
try {
// Plays the machine sound unless muted, then starts every machine effect together and enables the
// timer last. The panel shakes with two translations in one set: 0.8%x and 1.1%y for 18 passes of
// 100 ms (1800 ms), and -0.7%x and 1.5%y for 16 passes of 110 ms (1760 ms). The circle makes 16
// full turns of 110 ms each.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intmachine,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_s = new flm.b4a.animationplus.AnimationSet();
// False keeps each animation's own interpolator instead of one shared by the set.
_s.Initialize(anywheresoftware.b4a.keywords.Common.False);
_animmove = new flm.b4a.animationplus.AnimationPlusWrapper();
_animmove.InitializeTranslate(mostCurrent.activityBA,"animMove",(float) (0),(float) (0),(float) (0)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.8),mostCurrent.activityBA),(float) (0)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.1),mostCurrent.activityBA));
_animmove.setRepeatCount((int) (17));
// Repeat mode 2 is reverse, so every repeat runs back toward the start; a repeat count of 17 gives
// 18 passes in all.
_animmove.setRepeatMode((int) (2));
_animmove.setDuration((long) (100));
_animmoveback = new flm.b4a.animationplus.AnimationPlusWrapper();
_animmoveback.InitializeTranslate(mostCurrent.activityBA,"animMove",(float) (0),(float) (0),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.7),mostCurrent.activityBA),(float) (0)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA));
_animmoveback.setRepeatCount((int) (15));
_animmoveback.setRepeatMode((int) (2));
_animmoveback.setDuration((long) (110));
_animcircle = new flm.b4a.animationplus.AnimationPlusWrapper();
_animcircle.InitializeRotateCenter(mostCurrent.activityBA,"animCircle",(float) (0),(float) (360),(android.view.View)(mostCurrent._imgcircle.getObject()));
_animcircle.setRepeatCount((int) (15));
_animcircle.setDuration((long) (110));
_animlights = new flm.b4a.animationplus.AnimationDrawable();
_animlights.Initialize();
// The lights alternate between two frames of 500 ms each, replacing the still lights_0 bitmap set
// in activity_create as the view's background.
_animlights.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/lights_0.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()),(int) (500));
_animlights.AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/lights_1.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()),(int) (500));
mostCurrent._imglights.setBackground(_animlights.getObject());
_animlights.Start();
_animsteam = new flm.b4a.animationplus.AnimationDrawable[(int) (3)];
{
int d0 = _animsteam.length;
for (int i0 = 0;i0 < d0;i0++) {
_animsteam[i0] = new flm.b4a.animationplus.AnimationDrawable();
}
}
;
{
final int step42 = 1;
final int limit42 = (int) (2);
_i = (int) (0) ;
for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42);_i = ((int)(0 + _i + step42))  ) {
_animsteam[_i].Initialize();
// Each steam frame lasts a random 300 to 499 ms, so the three puffs drift out of step.
_animsteam[_i].AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/gas_"+BA.NumberToString(_i)+"_0.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),anywheresoftware.b4a.keywords.Common.Rnd((int) (300),(int) (500)));
_animsteam[_i].AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/gas_"+BA.NumberToString(_i)+"_1.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()),anywheresoftware.b4a.keywords.Common.Rnd((int) (300),(int) (500)));
mostCurrent._imgsteam[_i].setBackground(_animsteam[_i].getObject());
_animsteam[_i].Start();
 }
};
_s.AddAnimation(_animmove);
_s.AddAnimation(_animmoveback);
_s.Start((android.view.View)(mostCurrent._pnlmachine.getObject()));
_animcircle.Start((android.view.View)(mostCurrent._imgcircle.getObject()));
// Enabled after every animation has started, so the 1700 ms interval counts from there.
_tmmachine.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e54) {
			processBA.setLastException(e54);
anywheresoftware.b4a.keywords.Common.LogImpl("240304700",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _stopmpguide() throws Exception{
try {
// The && chain stops at the first false, so IsPlaying is only asked of an initialized player.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("240173575",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _tmmachine_tick() throws Exception{
// Starts the tick coroutine. From a start press to the award, this gives 1700 ms to the tick, 800
// ms of sleep, then GiftOut's 600 ms slide wait, about 3100 ms in all.
ResumableSub_tmMachine_Tick rsub = new ResumableSub_tmMachine_Tick(null);
rsub.resume(processBA, null);
}
// Shakes the output pieces, switches the output lamp and then hands out the gift.
public static class ResumableSub_tmMachine_Tick extends BA.ResumableSub {
public ResumableSub_tmMachine_Tick(awardmachine parent) {
this.parent = parent;
}
awardmachine parent;
flm.b4a.animationplus.AnimationPlusWrapper _animmoveoutputpiece = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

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
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// The timer is stopped first, so each start gives one tick and at most one gift.
_tmmachine.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Waits 800 ms, then resumes in state 7.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (800));
this.state = 7;
return;
case 7:
this.state = 6;
_animmoveoutputpiece = new flm.b4a.animationplus.AnimationPlusWrapper();
// Moves up 1%y and back: repeat 8 in reverse mode gives 9 passes of 100 ms, 900 ms in all. The
// same animation object is started on the two lower pieces and on the lamp.
_animmoveoutputpiece.InitializeTranslate(parent.mostCurrent.activityBA,"animMove",(float) (0),(float) (0),(float) (0),-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.mostCurrent.activityBA));
_animmoveoutputpiece.setRepeatCount((int) (8));
_animmoveoutputpiece.setRepeatMode((int) (2));
_animmoveoutputpiece.setDuration((long) (100));
_animmoveoutputpiece.Start((android.view.View)(parent.mostCurrent._imgmachinepiece1.getObject()));
_animmoveoutputpiece.Start((android.view.View)(parent.mostCurrent._imgmachinepiece2.getObject()));
_animmoveoutputpiece.Start((android.view.View)(parent.mostCurrent._imglampoutput.getObject()));
// Lamp_1 replaces the lamp_0 set in activity_create and stays until a new create.
parent.mostCurrent._imglampoutput.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"awards/machine/lamp_1.webp",(int) (parent.mostCurrent._lv.Width/(double)5),(int) (parent.mostCurrent._lv.Height/(double)5)).getObject()));
// GiftOut starts right away without waiting for the shake, so the award slides while the pieces
// are still moving.
_giftout();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("240370198",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
if (true) break;

case 6:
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
}
