/*
 * Runs one supermarket mini-game screen on the B4A runtime. The Android lifecycle methods create a
 * process-wide BA once, wait until the root layout has a size, then raise the activity_create and
 * activity_resume events, which the static underscore methods below handle. CreateUI builds three
 * boxes and a moving conveyor. fillGame picks three item types and places twelve draggable
 * clsfloatingwindow items, and animPnlMove_Update slides each item not being dragged along with
 * the conveyor. Docking callbacks count items per box; when all boxes hold four, the level
 * completes and the activity finishes. Game state lives in statics and in fields of mostCurrent,
 * so the static methods need mostCurrent set.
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
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import ir.tapsell.sdk.b4a.Tapsell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One screen instance; the static members below are shared by every instance in the process, and
 * the runtime reaches the underscore-prefixed static methods by event name through processBA.
 */
public class cleaningproductsection extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Each static event method reads it to reach views, activityBA and
	 * the module references.
	 */
	public static cleaningproductsection mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout. Each onCreate resets it to false, so a
	 * new instance waits again before building its UI.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run, and passed to that event as
	 * FirstTime. The guide hint therefore plays only on the first creation, not on later
	 * re-creations.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to the last instance that paused without finishing. The next onCreate finishes it,
     * so only one copy of this screen stays alive, and the weak reference lets a destroyed
     * activity be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place.
     */
    public static boolean dontPause;

    /**
     * Process-wide BA shared by all instances. It is built by the first onCreate, and each event,
     * hook and handler lookup in this class goes through it.
     */
    public static BA processBA;
    /**
     * Cached result of looking up the activity_keypress handler; null means not looked up yet, so
     * the lookup runs once per instance rather than on every key.
     */
    private Boolean onKeyDownSubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its handler table and
        // sets the device scale. Later instances reuse it and finish a lingering previous instance
        // instead.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.cleaningproductsection");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        } else {
            if (previousOne != null) {
                Activity p = previousOne.get();
                if (p != null && p != this) {
                    BA.LogInfo("Killing previous instance (cleaningproductsection).");
                    p.finish();
                }
            }
        }
        // Marks the activity paused until afterFirstLayout raises resume, so work queued in
        // between sees the activity as not yet running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, otherwise Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }  
		
        
        // Drops the weak link to the old activity BA; afterFirstLayout stores a link to the new
        // one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The 5 ms layout poll is posted here only when the starter helper returns true; wl is
		// also passed to the helper.
		WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler until the root layout has a width. If a poll finds width 0 it
	 * reposts itself 5 ms later, so UI creation waits for real pixel sizes. It returns without
	 * reposting if a layout was already handled or no instance is current.
	 */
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
			// Pins the layout params to the measured pixel size before any percentage-based child
			// views are placed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and the ActivityWrapper, runs process globals and this screen's Globals,
	 * then raises activity_create with isFirst and, if this instance is still current,
	 * activity_resume. It does nothing if another instance became current while this one waited
	 * for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.cleaningproductsection");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so each newly created screen numbers its views from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When the runtime reports shell mode, extra SHELL and CREATE events are raised and the
        // wrapper is re-initialized before the normal create sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.cleaningproductsection", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run through main's static method via reflection before this screen's
        // Globals, so shared module state is ready first.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cleaningproductsection) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or another instance may take over, so the
		// resume step is skipped unless this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cleaningproductsection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection behind the
        // SDK check; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Queues a menu item. Items become real menu entries only in onCreateOptionsMenu, so they must
	 * be added before the menu is built.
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
            // Enables the action bar home button via reflection only when an
            // activity_actionbarhomeclick handler exists; onOptionsItemSelected then routes
            // android.R.id.home to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely and skips the queued items.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction(1) asks for the entry to appear in the action bar;
                    // reflection keeps the class loadable on platforms before API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the runtime's locale so clicks raise handler names
			// in the same case the runtime stores them.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
       // The focus event is raised only when a handler exists, so no event is raised when the
       // handler is absent.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and always reports the click as
	 * handled.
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
     * Returns this class; fillGame passes it to each clsfloatingwindow initializer together with
     * the listener names set there.
     */
    public static Class<?> getObject() {
		return cleaningproductsection.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first; then the activity_keypress handler, if present, decides;
        // otherwise default key handling runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyDownSubExist == null)
			onKeyDownSubExist = processBA.subExists("activity_keypress");
		if (onKeyDownSubExist) {
			// On API 18 and above, Back is consumed at once and the handler runs later from a
			// posted runnable. Its answer cannot change this return value, but a false answer
			// still finishes the activity inside runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously; a true or empty answer consumes the
				// key, a false answer falls through to default handling.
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
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. False on Back finishes the
			// activity and reports it handled; false on any other key returns false so the caller
			// passes the key on.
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
		// Same lazy handler lookup as onKeyDown, for activity_keyup; a null or true answer
		// consumes the key.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no wrapper and nothing to pause, and an instance that
        // is no longer current must not raise pause for the one that replaced it.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cleaningproductsection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cleaningproductsection) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent cleared, so
        // static handlers running later find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish
        // this leftover copy.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current before the resume message is posted, so ResumeMessage can check it is
        // still the same instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline; ResumeMessage drops it if
        	// another instance has become current by the time it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a finished activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when no instance is current or a different instance took over after
			// the message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cleaningproductsection) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA first, then to hooks; the hooks receive only the two codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs this module's Globals handler, which allocates each view wrapper and array used by the
	 * game; afterFirstLayout calls it before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each handler call receives the permission name and a boolean that is true only when
            // the result equals PERMISSION_GRANTED.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
    /**
     * Calls main.initializeProcessGlobals by reflection. Any failure, such as a missing method, is
     * wrapped in a RuntimeException, which aborts afterFirstLayout.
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
 * Device layout values, set in activity_create; its Width and Height size every sampled bitmap,
 * and showbannerads reads its approximate screen size.
 */
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Full-screen background panel holding boxes, rail and wheels. It is brought to the front on a
 * win, which places it over pnlFront and its items.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
/**
 * Five wheel views placed and rotated in createConveyorPanel.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgrailwheels = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrail = null;
/**
 * Conveyor strip three screen widths wide inside pnlFront; animPnlMove_Update sets its Left on
 * every animation frame.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlmove = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgrailflash = null;
/**
 * Single drawable reused for every item: fillGame re-initializes it per item before passing its
 * object to setbackground.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmfruit = null;
/**
 * One rotation animation wrapper that createConveyorPanel re-initializes and starts for each wheel
 * in turn.
 */
public flm.b4a.animationplus.AnimationPlusWrapper _animwheel = null;
public com.nineoldandroids_b4a.animation.ValueAnimator _animvalueclsfruit = null;
public com.nineoldandroids_b4a.animation.ObjectAnimator _animobject = null;
/**
 * Drives the conveyor. Its update handler moves pnlMove and all items that are not being dragged.
 */
public com.nineoldandroids_b4a.animation.ValueAnimator _animpnlmove = null;
/**
 * Twelve draggable items. Index i is the tag set in fillGame and also indexes blmove and blsound.
 */
public com.weldelia.kiddosinsupermarket.clsfloatingwindow[] _clsfruit = null;
/**
 * blmove(i) is true while item i has been moved by touch. animPnlMove_Update repositions only
 * items whose flag is false; After_Move and activity_create clear it.
 */
public static boolean[] _blmove = null;
public static boolean[] _blsound = null;
/**
 * After fillGame it holds keys 0 to 11 in random insertion order; the key at position i is item
 * i's slot on the conveyor.
 */
public anywheresoftware.b4a.objects.collections.Map _mprnd = null;
public anywheresoftware.b4a.objects.collections.List _intcls = null;
/**
 * Three box panels; boxes, their images, holders and docking rects are all indexed by box number 0
 * to 2.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlbox = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgboxback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgboxfront = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgimageonbox = null;
/**
 * One holder per box, added between the back and front images so docked item images appear inside
 * the box.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlboxitemholder = null;
/**
 * Docking rectangle per box in screen coordinates; fillGame gives each item the rect of the box
 * that shows its cover.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[] _rect = null;
/**
 * Number of items docked into each box. After_Dock closes a box when it reaches four, and the
 * level is won when all three reach four.
 */
public static int[] _intiteminbox = null;
/**
 * Number of item types, 12 after Globals; bmpitems and bmpitemcovers are sized from it, and
 * fillGame draws types from 0 to this value minus one.
 */
public static int _intitemcount = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpitems = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpitemcovers = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfront = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * SoundPool ids returned by sp.Load in initsounds; they stay zero if loading failed or has not
 * run.
 */
public static int _intput = 0;
public static int _intcorrect = 0;
public static int _intwrong = 0;
public static int _intlevelcomplete = 0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpbgsound = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
/**
 * This screen's section number, parsed from a starter string. It selects the hint and done sound
 * files and the checklist tick animated at level end.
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
 * Order matters: lv must be set before CreateUI sizes bitmaps and before initads checks screen
 * size, and the guide hint plays only when FirstTime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLineNum = 74;BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLineNum = 75;BA.debugLine="lv=GetDeviceLayoutValues";
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
 //BA.debugLineNum = 76;BA.debugLine="For i=0 To blmove.Length-1";
{
final int step2 = 1;
// blmove is static and outlives instances, so every flag is cleared to let all items follow the
// conveyor again.
final int limit2 = (int) (_blmove.length-1);
for (int i = (int) (0); (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2))  ) {
 //BA.debugLineNum = 77;BA.debugLine="blmove(i)=False";
_blmove[i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
 //BA.debugLineNum = 79;BA.debugLine="initsounds";
_initsounds();
 //BA.debugLineNum = 81;BA.debugLine="CreateUI";
_createui();
 //BA.debugLineNum = 83;BA.debugLine="initads";
_initads();
 //BA.debugLineNum = 85;BA.debugLine="If FirstTime=True Then";
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 86;BA.debugLine="PlayGuideSound";
_playguidesound();
 };
 //BA.debugLineNum = 88;BA.debugLine="End Sub";
return "";
}
/**
 * Pauses background music unless music is muted, and stops the guide voice unless sound is muted.
 * The two steps sit in separate try blocks so a failure in the first does not skip the second;
 * failures are only logged.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 116;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 118;BA.debugLine="Try";
try { //BA.debugLineNum = 119;BA.debugLine="If mpbgsound.IsInitialized=True Then";
if (mostCurrent._mpbgsound.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 120;BA.debugLine="If Not(starter.music_mute) Then";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._music_mute)) { 
 //BA.debugLineNum = 121;BA.debugLine="If mpbgsound.IsPlaying=True Then mpbgsound.Pause";
if (mostCurrent._mpbgsound.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpbgsound.Pause();};
 };
 };
 } 
       catch (Exception e264) {
			processBA.setLastException(e264); //BA.debugLineNum = 124;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("242139661",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 //BA.debugLineNum = 126;BA.debugLine="Try";
try { //BA.debugLineNum = 127;BA.debugLine="If Not(starter.mute) And mpguidevoice.IsInitializ";
// Short-circuit order means IsPlaying is checked only on an initialized player.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mpguidevoice.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpguidevoice.Stop();};
 } 
       catch (Exception e269) {
			processBA.setLastException(e269); //BA.debugLineNum = 129;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("242139670",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 //BA.debugLineNum = 132;BA.debugLine="End Sub";
return "";
}
/**
 * Restarts background music only when music is not muted, cpublic reports the screen on, and the
 * player is not already playing; any failure is only logged.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLineNum = 108;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 109;BA.debugLine="Try";
try { //BA.debugLineNum = 110;BA.debugLine="If mpbgsound.IsInitialized=True Then";
if (mostCurrent._mpbgsound.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 111;BA.debugLine="If Not(starter.music_mute) And cpublic.IsScreenOn";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._music_mute) && mostCurrent._cpublic._isscreenon(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mpbgsound.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mpbgsound.Play();};
 };
 } 
       catch (Exception e263) {
			processBA.setLastException(e263); //BA.debugLineNum = 113;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("242074128",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return "";
}
/**
 * Starts After_Dock as a resumable routine at state 0. It runs until its first Sleep or its end;
 * parent is null, so the body reaches views through the static mostCurrent.
 */
public static void  _after_dock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _window,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) throws Exception{
ResumableSub_After_Dock rsub = new ResumableSub_After_Dock(null,_window,_dockrect);
rsub.resume(processBA, null);
}
/**
 * State machine: each case sets the next state and breaks back into the while loop. Sleep stores a
 * resume state and returns, and the runtime calls resume again after the delay; state -1 ends it.
 */
public static class ResumableSub_After_Dock extends BA.ResumableSub {
public ResumableSub_After_Dock(com.weldelia.kiddosinsupermarket.cleaningproductsection parent,com.weldelia.kiddosinsupermarket.clsfloatingwindow _window,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) {
this.parent = parent;
this._window = _window;
this._dockrect = _dockrect;
}
cleaningproductsection parent;
com.weldelia.kiddosinsupermarket.clsfloatingwindow _window;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect;
int _intitem = 0;
int _intbox = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsmalliteminbox = null;
boolean _blwin = false;
int _i = 0;
int step35;
int limit35;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 199;BA.debugLine="Dim intitem=window.gettag2,intBox=window.GetDockNu";
_intitem = _window._gettag2();
_intbox = _window._getdocknum();
 //BA.debugLineNum = 200;BA.debugLine="window.hide";
_window._hide();
 //BA.debugLineNum = 202;BA.debugLine="If Not(starter.mute) Then";
if (true) break;

case 1:
//if
this.state = 4;
// The put sound plays only when sound is not muted; either way control reaches state 4 to add the
// item image.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// SoundPool play with full left and right volume, priority 1, no loop, normal rate.
parent.mostCurrent._sp.Play(_intput,1,1,(int) (1),(int) (0),(float) (1));
 if (true) break;

case 4:
//C
this.state = 5;
 //BA.debugLineNum = 205;BA.debugLine="Dim imgSmallItemInBox As ImageView";
_imgsmalliteminbox = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 206;BA.debugLine="imgSmallItemInBox.Initialize(\"imgSmallFruit\")";
_imgsmalliteminbox.Initialize(mostCurrent.activityBA,"imgSmallFruit");
 //BA.debugLineNum = 207;BA.debugLine="imgSmallItemInBox.Gravity=Bit.Or(Gravity.CENTER,";
_imgsmalliteminbox.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 208;BA.debugLine="imgSmallItemInBox.Bitmap=bmpitems(intitem).Object";
_imgsmalliteminbox.setBitmap((android.graphics.Bitmap)(parent.mostCurrent._bmpitems[_intitem].getObject()));
 //BA.debugLineNum = 210;BA.debugLine="Select(intiteminbox(intBox))";
if (true) break;

case 5:
//select
this.state = 14;
// Picks a slot from the box's current count. Count 0 goes to (8.8%, 3.7%), 1 to (15.3%, 3.7%), 2
// to (5.3%, 8.0%) and 3 to (12.0%, 8.0%) inside the holder, each 9.7% by 24.8%. Any other count
// matches no case and adds nothing. On a 1000 by 600 screen the third item lands at x 53, y 48,
// size 97 by 148 pixels.
switch (BA.switchObjectToInt(_intiteminbox[_intbox],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 9;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
case 3: {
this.state = 13;
if (true) break;
}
}
;
if (true) break;

case 7:
//C
this.state = 14;
 //BA.debugLineNum = 212;BA.debugLine="pnlBoxItemHolder(intBox).AddView(imgSmallItemInB";
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.8),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.8),parent.mostCurrent.activityBA));
 if (true) break;

case 9:
//C
this.state = 14;
 //BA.debugLineNum = 214;BA.debugLine="pnlBoxItemHolder(intBox).AddView(imgSmallItemInB";
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.8),parent.mostCurrent.activityBA));
 if (true) break;

case 11:
//C
this.state = 14;
 //BA.debugLineNum = 216;BA.debugLine="pnlBoxItemHolder(intBox).AddView(imgSmallItemInB";
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.3),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.0),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.8),parent.mostCurrent.activityBA));
 if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLineNum = 218;BA.debugLine="pnlBoxItemHolder(intBox).AddView(imgSmallItemInB";
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.0),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.0),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.8),parent.mostCurrent.activityBA));
 if (true) break;

case 14:
//C
this.state = 15;
 //BA.debugLineNum = 222;BA.debugLine="imgBoxFront(intBox).BringToFront";
parent.mostCurrent._imgboxfront[_intbox].BringToFront();
 //BA.debugLineNum = 223;BA.debugLine="imgImageOnBox(intBox).BringToFront";
parent.mostCurrent._imgimageonbox[_intbox].BringToFront();
 //BA.debugLineNum = 224;BA.debugLine="intiteminbox(intBox)=intiteminbox(intBox)+1";
_intiteminbox[_intbox] = (int) (_intiteminbox[_intbox]+1);
 //BA.debugLineNum = 226;BA.debugLine="If intiteminbox(intBox)=4 Then";
if (true) break;

case 15:
//if
this.state = 22;
// A box holding four items is closed. After half a second its holder is cleared, the open back
// image removed and the front set to the closed box picture, then the correct sound plays unless
// muted.
if (_intiteminbox[_intbox]==4) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLineNum = 228;BA.debugLine="Sleep(500)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 34;
return;
case 34:
//C
this.state = 18;
;
 //BA.debugLineNum = 229;BA.debugLine="pnlBoxItemHolder(intBox).RemoveAllViews";
parent.mostCurrent._pnlboxitemholder[_intbox].RemoveAllViews();
 //BA.debugLineNum = 230;BA.debugLine="imgBoxBack(intBox).Bitmap=Null";
parent.mostCurrent._imgboxback[_intbox].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 231;BA.debugLine="imgBoxFront(intBox).Bitmap=LoadBitmapSample(Fi";
parent.mostCurrent._imgboxfront[_intbox].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/box_close.webp",(int) (parent.mostCurrent._lv.Width/(double)3),(int) (parent.mostCurrent._lv.Height/(double)2)).getObject()));
 //BA.debugLineNum = 233;BA.debugLine="If starter.mute=False Then sp.Play(intcorrect,1,1";
if (true) break;

case 18:
//if
this.state = 21;
if (parent.mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 21;
parent.mostCurrent._sp.Play(_intcorrect,1,1,(int) (1),(int) (0),(float) (1));
 if (true) break;

case 21:
//C
this.state = 22;
;
 if (true) break;

case 22:
//C
this.state = 23;
;
 //BA.debugLineNum = 237;BA.debugLine="Dim blwin=True As Boolean";
_blwin = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 238;BA.debugLine="For i=0 To intiteminbox.Length-1";
if (true) break;

case 23:
//for
this.state = 30;
step35 = 1;
limit35 = (int) (_intiteminbox.length-1);
_i = (int) (0) ;
this.state = 35;
if (true) break;

case 35:
//C
this.state = 30;
// Loop test: while i is within 0 to length minus one, state 25 checks one box, and state 36
// advances i and returns here.
if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 25;
if (true) break;

case 36:
//C
this.state = 35;
_i = ((int)(0 + _i + step35)) ;
if (true) break;

case 25:
//C
this.state = 26;
 //BA.debugLineNum = 239;BA.debugLine="If intiteminbox(i)<4 Then blwin=False";
if (true) break;

case 26:
//if
this.state = 29;
if (_intiteminbox[_i]<4) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
_blwin = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 29:
//C
this.state = 36;
;
 if (true) break;

case 30:
//if
this.state = 33;
 //BA.debugLineNum = 243;BA.debugLine="If blwin Then";
if (_blwin) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
 //BA.debugLineNum = 246;BA.debugLine="Sleep(1000)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 37;
return;
case 37:
//C
this.state = 33;
;
 //BA.debugLineNum = 248;BA.debugLine="animPnlMove.End";
parent.mostCurrent._animpnlmove.End();
 //BA.debugLineNum = 249;BA.debugLine="pnlTotal.BringToFront";
parent.mostCurrent._pnltotal.BringToFront();
 //BA.debugLineNum = 251;BA.debugLine="LevelComplete";
_levelcomplete();
 if (true) break;

case 33:
//C
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * Sends the item to x = -30% of the width and y = 2.2% of the height, clears its moving flag so
 * the next conveyor frame puts it back in its slot, and plays the wrong sound unless muted.
 */
public static String  _after_move(com.weldelia.kiddosinsupermarket.clsfloatingwindow _window) throws Exception{
 //BA.debugLineNum = 136;BA.debugLine="Private Sub After_Move (window As clsFloatingWindo";
 //BA.debugLineNum = 138;BA.debugLine="window.Move(-PerXToCurrent(30),PerYToCurrent(2.2)";
_window._move((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 140;BA.debugLine="blmove(window.gettag)=False";
_blmove[(int) (BA.ObjectToNumber(_window._gettag()))] = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 141;BA.debugLine="blsound(window.gettag)=False";
_blsound[(int) (BA.ObjectToNumber(_window._gettag()))] = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 143;BA.debugLine="If Not(starter.mute) Then sp.Play(intwrong,1,1,1,";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwrong,1,1,(int) (1),(int) (0),(float) (1));};
 //BA.debugLineNum = 145;BA.debugLine="End Sub";
return "";
}
/**
 * Named as the stick listener in fillGame; the body is empty.
 */
public static String  _after_stick(com.weldelia.kiddosinsupermarket.clsfloatingwindow _window,int _boxnum) throws Exception{
 //BA.debugLineNum = 151;BA.debugLine="Private Sub After_Stick (window As clsFloatingWind";
 //BA.debugLineNum = 155;BA.debugLine="End Sub";
return "";
}
/**
 * Named as the undock listener in fillGame; the body is empty.
 */
public static String  _after_undock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _window) throws Exception{
 //BA.debugLineNum = 147;BA.debugLine="Private Sub After_Undock(window As clsFloatingWind";
 //BA.debugLineNum = 149;BA.debugLine="End Sub";
return "";
}
public static String  _animpnlmove_cancel() throws Exception{
 //BA.debugLineNum = 632;BA.debugLine="Sub animPnlMove_Cancel";
 //BA.debugLineNum = 634;BA.debugLine="End Sub";
return "";
}
public static String  _animpnlmove_end() throws Exception{
 //BA.debugLineNum = 629;BA.debugLine="Sub animPnlMove_End";
 //BA.debugLineNum = 631;BA.debugLine="End Sub";
return "";
}
/**
 * Each frame sets pnlMove.Left to the animated value and puts each non-dragged item at 50% + 15%
 * times its slot plus that value. With width 1000, slot 3 at value -2000 sits at 500 + 450 - 2000
 * = -1050, and at value 0 at 950.
 */
public static String  _animpnlmove_update() throws Exception{
 //BA.debugLineNum = 304;BA.debugLine="Sub animPnlMove_Update (Value As Object)";
 //BA.debugLineNum = 306;BA.debugLine="pnlMove.Left=animPnlMove.AnimatedValue";
mostCurrent._pnlmove.setLeft((int) (BA.ObjectToNumber(mostCurrent._animpnlmove.getAnimatedValue())));
 //BA.debugLineNum = 308;BA.debugLine="For i=0 To clsfruit.Length-1";
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._clsfruit.length-1);
for (int i = (int) (0); (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2))  ) {
 //BA.debugLineNum = 311;BA.debugLine="If blmove(i)=False Then";
if (_blmove[i]==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 312;BA.debugLine="clsfruit(i).aspanel.Left=PerXToCurrent(50)+Perx";
mostCurrent._clsfruit[i]._aspanel().setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*BA.ObjectToNumber(mostCurrent._mprnd.GetKeyAt(i))+BA.ObjectToNumber(mostCurrent._animpnlmove.getAnimatedValue())));
 };
 }
};
 //BA.debugLineNum = 316;BA.debugLine="End Sub";
return "";
}
public static String  _animvalueclsfruit_cancel() throws Exception{
 //BA.debugLineNum = 300;BA.debugLine="Sub animvalueclsfruit_Cancel";
 //BA.debugLineNum = 302;BA.debugLine="End Sub";
return "";
}
public static String  _animvalueclsfruit_end() throws Exception{
 //BA.debugLineNum = 297;BA.debugLine="Sub animvalueclsfruit_End";
 //BA.debugLineNum = 299;BA.debugLine="End Sub";
return "";
}
/**
 * Sets every item's Left to the same animated value, regardless of its moving flag.
 */
public static String  _animvalueclsfruit_update() throws Exception{
 //BA.debugLineNum = 293;BA.debugLine="Sub animvalueclsfruit_Update (Value As Object)";
 //BA.debugLineNum = 295;BA.debugLine="For i=0 To clsfruit.Length-1";
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._clsfruit.length-1);
for (int i = (int) (0); (step1 > 0 && i <= limit1) || (step1 < 0 && i >= limit1); i = ((int)(0 + i + step1))  ) {
 //BA.debugLineNum = 296;BA.debugLine="clsfruit(i).aspanel.Left=animvalueclsfruit.Animat";
mostCurrent._clsfruit[i]._aspanel().setLeft((int) (BA.ObjectToNumber(mostCurrent._animvalueclsfruit.getAnimatedValue())));
 }
};
 //BA.debugLineNum = 298;BA.debugLine="End Sub";
return "";
}
/**
 * Runs when the AdMob banner, created with the BannerAd event name, fails to load. Ad type 4 gets
 * a Tapsell banner on the right; every other type gets a centered one.
 */
public static String  _bannerad_failedtoreceivead(String _arg1) throws Exception{
 //BA.debugLineNum = 175;BA.debugLine="Sub bannerad_FailedToReceiveAd(Arg1 As String)";
 //BA.debugLineNum = 178;BA.debugLine="If intadtype=4 Then showTapsellBannerAd(\"right\") E";
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");}
else {
_showtapsellbannerad("center");};
 //BA.debugLineNum = 180;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the conveyor: five spinning wheels and the rail in pnlTotal, and the moving flash strip
 * pnlMove in pnlFront with its animation configured but not started.
 */
public static String  _createconveyorpanel() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _centerbitmap = null;

 //BA.debugLineNum = 413;BA.debugLine="Sub createConveyorPanel";
 //BA.debugLineNum = 415;BA.debugLine="Dim centerBitmap As Bitmap";
_centerbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 416;BA.debugLine="centerBitmap.InitializeSample(File.DirAssets,\"cle";
_centerbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/railwheel.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
 //BA.debugLineNum = 423;BA.debugLine="For i=0 To imgRailWheels.Length-1";
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._imgrailwheels.length-1);
// Wheel i sits at x = 3.4% + 22% times i of the width, square 5.2% of the width. Width 1000 gives
// x 34, 254, 474, 694 and 914 with size 52; y is 36.5% of the height minus 2.6% of the width.
for (int i = (int) (0); (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4))  ) {
 //BA.debugLineNum = 425;BA.debugLine="imgRailWheels(i).Initialize(\"imgRailWheels\")";
mostCurrent._imgrailwheels[i].Initialize(mostCurrent.activityBA,"imgRailWheels");
 //BA.debugLineNum = 427;BA.debugLine="imgRailWheels(i).Gravity=Bit.Or(Gravity.CENTER,G";
mostCurrent._imgrailwheels[i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 429;BA.debugLine="imgRailWheels(i).Bitmap=centerBitmap.Object";
mostCurrent._imgrailwheels[i].setBitmap((android.graphics.Bitmap)(_centerbitmap.getObject()));
 //BA.debugLineNum = 430;BA.debugLine="pnlTotal.AddView(imgRailWheels(i),PerXToCurrent(";
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgrailwheels[i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.4),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)*i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.2),mostCurrent.activityBA)));
 //BA.debugLineNum = 432;BA.debugLine="animWheel.InitializeRotateCenter(\"animWheel\", 0,";
mostCurrent._animwheel.InitializeRotateCenter(mostCurrent.activityBA,"animWheel",(float) (0),(float) (10800),(android.view.View)(mostCurrent._imgrailwheels[i].getObject()));
 //BA.debugLineNum = 433;BA.debugLine="animWheel.Duration=30000";
mostCurrent._animwheel.setDuration((long) (30000));
 //BA.debugLineNum = 434;BA.debugLine="animWheel.SetInterpolatorWithParam(0,0)";
mostCurrent._animwheel.SetInterpolatorWithParam((int) (0),(float) (0));
 //BA.debugLineNum = 435;BA.debugLine="animWheel.RepeatMode=2";
mostCurrent._animwheel.setRepeatMode((int) (2));
 //BA.debugLineNum = 436;BA.debugLine="animWheel.RepeatCount=-1";
mostCurrent._animwheel.setRepeatCount((int) (-1));
 //BA.debugLineNum = 437;BA.debugLine="animWheel.Start(imgRailWheels(i))";
mostCurrent._animwheel.Start((android.view.View)(mostCurrent._imgrailwheels[i].getObject()));
 }
};
 //BA.debugLineNum = 440;BA.debugLine="imgRail.Initialize(\"imgRail\")";
mostCurrent._imgrail.Initialize(mostCurrent.activityBA,"imgRail");
 //BA.debugLineNum = 441;BA.debugLine="imgRail.Gravity=Bit.Or(Gravity.CENTER,Gravity.FIL";
mostCurrent._imgrail.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 442;BA.debugLine="imgRail.Bitmap=LoadBitmapSample(File.DirAssets,\"c";
mostCurrent._imgrail.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/rail.webp",mostCurrent._lv.Width,(int) (mostCurrent._lv.Height/(double)2)).getObject()));
 //BA.debugLineNum = 443;BA.debugLine="pnlTotal.AddView(imgRail,0,PerYToCurrent(16.1),Pe";
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgrail.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.4),mostCurrent.activityBA));
 //BA.debugLineNum = 446;BA.debugLine="pnlMove.Initialize(\"pnlMove\")";
mostCurrent._pnlmove.Initialize(mostCurrent.activityBA,"pnlMove");
 //BA.debugLineNum = 447;BA.debugLine="pnlFront.AddView(pnlMove,-PerXToCurrent(200),Perc";
mostCurrent._pnlfront.AddView((android.view.View)(mostCurrent._pnlmove.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (300),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.6),mostCurrent.activityBA));
 //BA.debugLineNum = 450;BA.debugLine="animPnlMove.InitializeInt(Me,-PerXToCurrent(200),";
mostCurrent._animpnlmove.InitializeInt(processBA,(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),"animPnlMove");
 //BA.debugLineNum = 451;BA.debugLine="animPnlMove.Duration=30000";
mostCurrent._animpnlmove.setDuration((long) (30000));
 //BA.debugLineNum = 452;BA.debugLine="animPnlMove.Interpolator=animobject.INTERPOLATOR_";
mostCurrent._animpnlmove.setInterpolator(mostCurrent._animobject.INTERPOLATOR_LINEAR());
 //BA.debugLineNum = 453;BA.debugLine="animPnlMove.RepeatCount=-1";
mostCurrent._animpnlmove.setRepeatCount((int) (-1));
 //BA.debugLineNum = 454;BA.debugLine="animPnlMove.RepeatMode=2";
mostCurrent._animpnlmove.setRepeatMode((int) (2));
 //BA.debugLineNum = 456;BA.debugLine="For i=0 To imgRailFlash.Length-1";
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._imgrailflash.length-1);
// Two flash strips at 0 and 200% of the width inside pnlMove, each 200% wide and the full strip
// height.
for (int i = (int) (0); (step22 > 0 && i <= limit22) || (step22 < 0 && i >= limit22); i = ((int)(0 + i + step22))  ) {
 //BA.debugLineNum = 457;BA.debugLine="imgRailFlash(i).Initialize(\"imgRailFLash\")";
mostCurrent._imgrailflash[i].Initialize(mostCurrent.activityBA,"imgRailFLash");
 //BA.debugLineNum = 458;BA.debugLine="imgRailFlash(i).Gravity=Bit.Or(Gravity.CENTER,Gr";
mostCurrent._imgrailflash[i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 459;BA.debugLine="imgRailFlash(i).Bitmap=LoadBitmapSample(File.DirA";
mostCurrent._imgrailflash[i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/railflash.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
 //BA.debugLineNum = 461;BA.debugLine="pnlMove.AddView(imgRailFlash(i),0+PerXToCurrent(";
mostCurrent._pnlmove.AddView((android.view.View)(mostCurrent._imgrailflash[i].getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA)*i),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.6),mostCurrent.activityBA));
 }
};
 //BA.debugLineNum = 465;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the layers: pnlTotal for background, boxes and rail, then pnlFront above it for the
 * conveyor and items. It then loads item bitmaps, clears sound flags, builds the conveyor, fills
 * the game and starts the conveyor. fillGame must follow the box loop because it reads rect and
 * imgImageOnBox.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmp = null;
 //BA.debugLineNum = 324;BA.debugLine="Sub CreateUI";
 //BA.debugLineNum = 326;BA.debugLine="pnlTotal.Initialize(\"pnlTotal\")";
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"pnlTotal");
 //BA.debugLineNum = 327;BA.debugLine="pnlTotal.SetBackgroundImageNew(LoadBitmapSample(F";
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
 //BA.debugLineNum = 328;BA.debugLine="activity.AddView(pnlTotal,0,0,PerXToCurrent(100),";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 329;BA.debugLine="pnlFront.Initialize(\"\")";
mostCurrent._pnlfront.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 330;BA.debugLine="activity.AddView(pnlFront,0,0,PerXToCurrent(100),";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlfront.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 333;BA.debugLine="Dim bmp(2) As Bitmap";
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = _bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
_bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
 //BA.debugLineNum = 334;BA.debugLine="bmp(0).InitializeSample(File.DirAssets,\"cleaning_";
_bmp[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/box_open_0.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)2));
 //BA.debugLineNum = 335;BA.debugLine="bmp(1).InitializeSample(File.DirAssets,\"cleaning_";
_bmp[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/box_open_1.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)2));
 //BA.debugLineNum = 337;BA.debugLine="For i=0 To pnlBox.Length-1";
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._pnlbox.length-1);
// Box i sits at x = 33% times i of the width and y 47.5%, size 33.6% by 38.6%, so neighbouring
// boxes overlap by 0.6% of the width. Child order (back, holder, front, cover picture) sets the
// drawing order.
for (int i = (int) (0); (step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9); i = ((int)(0 + i + step9))  ) {
 //BA.debugLineNum = 339;BA.debugLine="pnlBox(i).Initialize(\"pnlBox\")";
mostCurrent._pnlbox[i].Initialize(mostCurrent.activityBA,"pnlBox");
 //BA.debugLineNum = 340;BA.debugLine="pnlTotal.AddView(pnlBox(i),0+PerXToCurrent(0)+P";
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbox[i].getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)*i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.6),mostCurrent.activityBA));
 //BA.debugLineNum = 342;BA.debugLine="imgBoxBack(i).Initialize(\"imgBoxBack\")";
mostCurrent._imgboxback[i].Initialize(mostCurrent.activityBA,"imgBoxBack");
 //BA.debugLineNum = 343;BA.debugLine="imgBoxBack(i).Gravity=Bit.Or(Gravity.CENTER,Gra";
mostCurrent._imgboxback[i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 345;BA.debugLine="imgBoxBack(i).Bitmap=bmp(0).Object";
mostCurrent._imgboxback[i].setBitmap((android.graphics.Bitmap)(_bmp[(int) (0)].getObject()));
 //BA.debugLineNum = 347;BA.debugLine="imgBoxFront(i).Initialize(\"imgBoxFront\")";
mostCurrent._imgboxfront[i].Initialize(mostCurrent.activityBA,"imgBoxFront");
 //BA.debugLineNum = 348;BA.debugLine="imgBoxFront(i).Gravity=Bit.Or(Gravity.CENTER,Gr";
mostCurrent._imgboxfront[i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 350;BA.debugLine="imgBoxFront(i).Bitmap=bmp(1).Object";
mostCurrent._imgboxfront[i].setBitmap((android.graphics.Bitmap)(_bmp[(int) (1)].getObject()));
 //BA.debugLineNum = 352;BA.debugLine="imgImageOnBox(i).Initialize(\"imgImageOnBox\")";
mostCurrent._imgimageonbox[i].Initialize(mostCurrent.activityBA,"imgImageOnBox");
 //BA.debugLineNum = 353;BA.debugLine="imgImageOnBox(i).Gravity=Bit.Or(Gravity.CENTER,";
mostCurrent._imgimageonbox[i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLineNum = 355;BA.debugLine="pnlBoxItemHolder(i).Initialize(\"\")";
mostCurrent._pnlboxitemholder[i].Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 357;BA.debugLine="pnlBox(i).AddView(imgBoxBack(i),0+PerXToCurrent";
mostCurrent._pnlbox[i].AddView((android.view.View)(mostCurrent._imgboxback[i].getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.6),mostCurrent.activityBA));
 //BA.debugLineNum = 358;BA.debugLine="pnlBox(i).AddView(pnlBoxItemHolder(i),0+PerXToCu";
mostCurrent._pnlbox[i].AddView((android.view.View)(mostCurrent._pnlboxitemholder[i].getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.6),mostCurrent.activityBA));
 //BA.debugLineNum = 359;BA.debugLine="pnlBox(i).AddView(imgBoxFront(i),0+PerXToCurrent";
mostCurrent._pnlbox[i].AddView((android.view.View)(mostCurrent._imgboxfront[i].getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.6),mostCurrent.activityBA));
 //BA.debugLineNum = 360;BA.debugLine="pnlBox(i).AddView(imgImageOnBox(i),PerXToCurrent";
mostCurrent._pnlbox[i].AddView((android.view.View)(mostCurrent._imgimageonbox[i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.9),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.3),mostCurrent.activityBA));
 //BA.debugLineNum = 361;BA.debugLine="rect(i).Initialize(pnlBox(i).Left+PerXToCurrent(";
mostCurrent._rect[i].Initialize((int) (mostCurrent._pnlbox[i].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.5),mostCurrent.activityBA)),(int) (mostCurrent._pnlbox[i].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA)),(int) (mostCurrent._pnlbox[i].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA)),(int) (mostCurrent._pnlbox[i].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.8),mostCurrent.activityBA)));
 }
};
 //BA.debugLineNum = 364;BA.debugLine="For i=0 To bmpitems.Length-1";
{
final int step29 = 1;
final int limit29 = (int) (mostCurrent._bmpitems.length-1);
for (int i = (int) (0); (step29 > 0 && i <= limit29) || (step29 < 0 && i >= limit29); i = ((int)(0 + i + step29))  ) {
 //BA.debugLineNum = 365;BA.debugLine="bmpitems(i).Initialize(File.DirAssets,\"cleaning_";
mostCurrent._bmpitems[i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/item_"+BA.NumberToString(i)+".webp");
 //BA.debugLineNum = 366;BA.debugLine="bmpitemcovers(i).Initialize(File.DirAssets,\"clea";
mostCurrent._bmpitemcovers[i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cleaning_section/item_cover_"+BA.NumberToString(i)+".webp");
 }
};
 //BA.debugLineNum = 369;BA.debugLine="For i=0 To blsound.Length-1";
{
final int step32 = 1;
final int limit32 = (int) (_blsound.length-1);
// Every per-item sound flag is cleared before the items are created.
for (int i = (int) (0); (step32 > 0 && i <= limit32) || (step32 < 0 && i >= limit32); i = ((int)(0 + i + step32))  ) {
 //BA.debugLineNum = 370;BA.debugLine="blsound(i)=False";
_blsound[i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
 //BA.debugLineNum = 373;BA.debugLine="createConveyorPanel";
_createconveyorpanel();
 //BA.debugLineNum = 375;BA.debugLine="fillGame";
_fillgame();
 //BA.debugLineNum = 377;BA.debugLine="animPnlMove.Start";
mostCurrent._animpnlmove.Start();
 //BA.debugLineNum = 379;BA.debugLine="End Sub";
return "";
}
public static String  _entering_dock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _window,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) throws Exception{
return "";
}
/**
 * Chooses three item types, shows their covers on the boxes, builds twelve items (four of each
 * type) in random conveyor slots, and wires each item to the box matching its type.
 */
public static String  _fillgame() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mpa = null;
anywheresoftware.b4a.objects.collections.List _arr = null;
int _intitem = 0;

 //BA.debugLineNum = 382;BA.debugLine="Sub fillGame";
 //BA.debugLineNum = 384;BA.debugLine="Dim mpa As Map : mpa.Initialize";
_mpa = new anywheresoftware.b4a.objects.collections.Map();
_mpa.Initialize();
 //BA.debugLineNum = 386;BA.debugLine="Do Until mpa.Size=3";
while (_mpa.getSize()!=3) {
 //BA.debugLineNum = 387;BA.debugLine="mpa.Put(Rnd(0,intitemcount),1)";
_mpa.Put((Object)(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_intitemcount)),(Object)(1));
 }
;
 //BA.debugLineNum = 391;BA.debugLine="For i=0 To mpa.Size-1";
{
final int step6 = 1;
final int limit6 = (int) (_mpa.getSize()-1);
// Box i shows the cover of the i-th chosen type, so box order follows the map's key order.
for (int i = (int) (0); (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6))  ) {
 //BA.debugLineNum = 392;BA.debugLine="imgImageOnBox(i).Bitmap=bmpitemcovers(mpa.GetKey";
mostCurrent._imgimageonbox[i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpitemcovers[(int) (BA.ObjectToNumber(_mpa.GetKeyAt(i)))].getObject()));
 }
};
 //BA.debugLineNum = 395;BA.debugLine="Dim arr As List: arr.Initialize";
_arr = new anywheresoftware.b4a.objects.collections.List();
_arr.Initialize();
 //BA.debugLineNum = 396;BA.debugLine="For i=0 To mpa.Size-1";
{
final int step12 = 1;
final int limit12 = (int) (_mpa.getSize()-1);
// arr receives each chosen type four times, twelve entries grouped by type, such as
// 5,5,5,5,9,9,9,9,2,2,2,2.
for (int i = (int) (0); (step12 > 0 && i <= limit12) || (step12 < 0 && i >= limit12); i = ((int)(0 + i + step12))  ) {
 //BA.debugLineNum = 397;BA.debugLine="For j=0 To 3";
{
final int step13 = 1;
final int limit13 = (int) (3);
for (int j = (int) (0); (step13 > 0 && j <= limit13) || (step13 < 0 && j >= limit13); j = ((int)(0 + j + step13))  ) {
 //BA.debugLineNum = 398;BA.debugLine="arr.add(mpa.GetKeyAt(i))";
_arr.Add(_mpa.GetKeyAt(i));
 }
};
 }
};
 //BA.debugLineNum = 402;BA.debugLine="mprnd.Initialize";
mostCurrent._mprnd.Initialize();
 //BA.debugLineNum = 403;BA.debugLine="Do Until mprnd.Size=12";
while (mostCurrent._mprnd.getSize()!=12) {
 //BA.debugLineNum = 404;BA.debugLine="mprnd.Put(Rnd(0,12),1)";
mostCurrent._mprnd.Put((Object)(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (12))),(Object)(1));
 }
;
 //BA.debugLineNum = 407;BA.debugLine="intcls.Initialize";
mostCurrent._intcls.Initialize();
 //BA.debugLineNum = 409;BA.debugLine="For i=0 To clsfruit.Length-1";
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._clsfruit.length-1);
for (int i = (int) (0); (step20 > 0 && i <= limit20) || (step20 < 0 && i >= limit20); i = ((int)(0 + i + step20))  ) {
 //BA.debugLineNum = 410;BA.debugLine="Dim intitem=arr.Get(i) As Int";
_intitem = (int) (BA.ObjectToNumber(_arr.Get(i)));
 //BA.debugLineNum = 411;BA.debugLine="clsfruit(i).Initialize(Me,pnlFront,PerXToCurrent(100)+PerXToCur";
mostCurrent._clsfruit[i]._initialize(mostCurrent.activityBA,mostCurrent._pnlfront,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)*BA.ObjectToNumber(mostCurrent._mprnd.GetKeyAt(i))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.8),mostCurrent.activityBA),cleaningproductsection.getObject());
 //BA.debugLineNum = 412;BA.debugLine="bmfruit.Initialize(bmpitems(intitem).Object)";
mostCurrent._bmfruit.Initialize((android.graphics.Bitmap)(mostCurrent._bmpitems[_intitem].getObject()));
 //BA.debugLineNum = 414;BA.debugLine="Select intitem";
switch (BA.switchObjectToInt(_intitem,BA.numberCast(int.class, _mpa.GetKeyAt((int) (0))),BA.numberCast(int.class, _mpa.GetKeyAt((int) (1))),BA.numberCast(int.class, _mpa.GetKeyAt((int) (2))))) {
case 0: {
 //BA.debugLineNum = 416;BA.debugLine="clsfruit(i).AddDockingArea(rect(0))";
mostCurrent._clsfruit[i]._adddockingarea(mostCurrent._rect[(int) (0)]);
 //BA.debugLineNum = 417;BA.debugLine="clsfruit(i).setDockNum=0";
mostCurrent._clsfruit[i]._setdocknum((int) (0));
 break; }
case 1: {
 //BA.debugLineNum = 420;BA.debugLine="clsfruit(i).AddDockingArea(rect(1))";
mostCurrent._clsfruit[i]._adddockingarea(mostCurrent._rect[(int) (1)]);
 //BA.debugLineNum = 421;BA.debugLine="clsfruit(i).setDockNum=1";
mostCurrent._clsfruit[i]._setdocknum((int) (1));
 break; }
case 2: {
 //BA.debugLineNum = 424;BA.debugLine="clsfruit(i).AddDockingArea(rect(2))";
mostCurrent._clsfruit[i]._adddockingarea(mostCurrent._rect[(int) (2)]);
 //BA.debugLineNum = 425;BA.debugLine="clsfruit(i).setDockNum=2";
mostCurrent._clsfruit[i]._setdocknum((int) (2));
 break; }
}
;
 //BA.debugLineNum = 429;BA.debugLine="clsfruit(i).settag(i)";
mostCurrent._clsfruit[i]._settag(i);
 //BA.debugLineNum = 430;BA.debugLine="clsfruit(i).settag2(intitem)";
mostCurrent._clsfruit[i]._settag2(_intitem);
 //BA.debugLineNum = 432;BA.debugLine="clsfruit(i).setbackground(bmfruit.Object)";
mostCurrent._clsfruit[i]._setbackground((android.graphics.drawable.Drawable)(mostCurrent._bmfruit.getObject()));
 //BA.debugLineNum = 434;BA.debugLine="clsfruit(i).enabletitlebar(False)";
mostCurrent._clsfruit[i]._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 435;BA.debugLine="clsfruit(i).stillvisible=0";
mostCurrent._clsfruit[i]._stillvisible = (int) (0);
 //BA.debugLineNum = 436;BA.debugLine="clsfruit(i).touchslop=0";
mostCurrent._clsfruit[i]._touchslop = (int) (0);
 //BA.debugLineNum = 439;BA.debugLine="clsfruit(i).setonsticklistener(\"After_Stick\")";
mostCurrent._clsfruit[i]._setonsticklistener("After_Stick");
 //BA.debugLineNum = 440;BA.debugLine="clsfruit(i).setonenterdockarealistener(\"Entering";
mostCurrent._clsfruit[i]._setonenterdockarealistener("Entering_Dock");
 //BA.debugLineNum = 441;BA.debugLine="clsfruit(i).setondocklistener(\"After_Dock\")";
mostCurrent._clsfruit[i]._setondocklistener("After_Dock");
 //BA.debugLineNum = 442;BA.debugLine="clsfruit(i).setonundocklistener(\"After_Undock\")";
mostCurrent._clsfruit[i]._setonundocklistener("After_Undock");
 //BA.debugLineNum = 444;BA.debugLine="clsfruit(i).setonmovelistener(\"on_Move\")";
mostCurrent._clsfruit[i]._setonmovelistener("on_Move");
 }
};
 //BA.debugLineNum = 447;BA.debugLine="End Sub";
return "";
}
/**
 * Allocates every wrapper and array. It runs from initializeGlobals before activity_create, so
 * each new instance starts with fresh views and with the static arrays blmove, blsound and
 * intiteminbox reset to false or zero.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 25;BA.debugLine="Sub Globals";
 //BA.debugLineNum = 27;BA.debugLine="Dim lv As LayoutValues";
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
 //BA.debugLineNum = 29;BA.debugLine="Private pnlTotal As Panel";
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 31;BA.debugLine="Private imgRailWheels(5) As ImageView";
mostCurrent._imgrailwheels = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgrailwheels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgrailwheels[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 32;BA.debugLine="Private imgRail As ImageView";
mostCurrent._imgrail = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 33;BA.debugLine="Private pnlMove As Panel";
mostCurrent._pnlmove = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 34;BA.debugLine="Private imgRailFlash(2) As ImageView";
mostCurrent._imgrailflash = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imgrailflash.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgrailflash[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 36;BA.debugLine="Private bmfruit As BitmapDrawable";
mostCurrent._bmfruit = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 37;BA.debugLine="Private animwheel As AnimationPlus";
mostCurrent._animwheel = new flm.b4a.animationplus.AnimationPlusWrapper();
 //BA.debugLineNum = 38;BA.debugLine="Private animvalueclsfruit As ValueAnimator";
mostCurrent._animvalueclsfruit = new com.nineoldandroids_b4a.animation.ValueAnimator();
 //BA.debugLineNum = 39;BA.debugLine="Private animobject As ObjectAnimator";
mostCurrent._animobject = new com.nineoldandroids_b4a.animation.ObjectAnimator();
 //BA.debugLineNum = 40;BA.debugLine="Private animpnlmove As ValueAnimator";
mostCurrent._animpnlmove = new com.nineoldandroids_b4a.animation.ValueAnimator();
 //BA.debugLineNum = 42;BA.debugLine="Dim clsfruit(12) As clsFloatingWindow";
mostCurrent._clsfruit = new com.weldelia.kiddosinsupermarket.clsfloatingwindow[(int) (12)];
{
int d0 = mostCurrent._clsfruit.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._clsfruit[i0] = new com.weldelia.kiddosinsupermarket.clsfloatingwindow();
}
}
;
 //BA.debugLineNum = 44;BA.debugLine="Dim blmove(12) As Boolean";
_blmove = new boolean[(int) (12)];
;
 //BA.debugLineNum = 45;BA.debugLine="Dim blsound(12) As Boolean";
_blsound = new boolean[(int) (12)];
;
 //BA.debugLineNum = 47;BA.debugLine="Dim mprnd As Map";
mostCurrent._mprnd = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 48;BA.debugLine="Dim intcls As List";
mostCurrent._intcls = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 50;BA.debugLine="Private pnlBox(3) As Panel";
mostCurrent._pnlbox = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int d0 = mostCurrent._pnlbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlbox[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
 //BA.debugLineNum = 51;BA.debugLine="Private imgBoxBack(3) As ImageView";
mostCurrent._imgboxback = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgboxback.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgboxback[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 52;BA.debugLine="Private imgBoxFront(3) As ImageView";
mostCurrent._imgboxfront = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgboxfront.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgboxfront[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 53;BA.debugLine="Private imgImageOnBox(3) As ImageView";
mostCurrent._imgimageonbox = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgimageonbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgimageonbox[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 54;BA.debugLine="Dim pnlBoxItemHolder(3) As Panel";
mostCurrent._pnlboxitemholder = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int d0 = mostCurrent._pnlboxitemholder.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlboxitemholder[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
 //BA.debugLineNum = 56;BA.debugLine="Dim rect(3) As Rect";
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[(int) (3)];
{
int d0 = mostCurrent._rect.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._rect[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
}
;
 //BA.debugLineNum = 58;BA.debugLine="Dim intiteminbox(3) As Int";
_intiteminbox = new int[(int) (3)];
;
 //BA.debugLineNum = 60;BA.debugLine="Dim intitemcount As Int=12";
_intitemcount = (int) (12);
 //BA.debugLineNum = 62;BA.debugLine="Dim bmpitems(intitemcount) As Bitmap";
mostCurrent._bmpitems = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_intitemcount];
{
int d0 = mostCurrent._bmpitems.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpitems[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
 //BA.debugLineNum = 63;BA.debugLine="Dim bmpitemcovers(intitemcount) As Bitmap";
mostCurrent._bmpitemcovers = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_intitemcount];
{
int d0 = mostCurrent._bmpitemcovers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpitemcovers[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
 //BA.debugLineNum = 65;BA.debugLine="Dim imgTick_0 As ImageView";
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 66;BA.debugLine="Dim imgTick_1 As ImageView";
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 67;BA.debugLine="Dim imgTick_2 As ImageView";
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 68;BA.debugLine="Dim imgTick_3 As ImageView";
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 69;BA.debugLine="Dim imgTick_4 As ImageView";
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 70;BA.debugLine="Dim imgTick_5 As ImageView";
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 71;BA.debugLine="Dim imgTick_6 As ImageView";
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 72;BA.debugLine="Dim imgTick_7 As ImageView";
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 74;BA.debugLine="Private pnlFront As Panel";
mostCurrent._pnlfront = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 76;BA.debugLine="Dim sp As SoundPool";
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
 //BA.debugLineNum = 77;BA.debugLine="Dim intput=0,intcorrect=0,intwrong=0,intlevelcomp";
_intput = (int) (0);
_intcorrect = (int) (0);
_intwrong = (int) (0);
_intlevelcomplete = (int) (0);
 //BA.debugLineNum = 78;BA.debugLine="Private mpbgsound As MediaPlayer";
mostCurrent._mpbgsound = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 79;BA.debugLine="Dim mpguidevoice As MediaPlayer";
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 80;BA.debugLine="Dim mpguidevoice As MediaPlayer";
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 81;BA.debugLine="Dim currentsection As Int=starter.cleaning_section";
_currentsection = (int)(Double.parseDouble(mostCurrent._starter._cleaning_section));
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return "";
}
/**
 * Closes the screen when the checklist's close image is tapped.
 */
public static String  _imgclosechecklist_click() throws Exception{
 //BA.debugLineNum = 181;BA.debugLine="Sub imgCloseChecklist_Click";
 //BA.debugLineNum = 182;BA.debugLine="activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLineNum = 183;BA.debugLine="End Sub";
return "";
}
public static String  _imgentryrails_click() throws Exception{
 //BA.debugLineNum = 484;BA.debugLine="Sub imgEntryRails_Click";
return "";
}
public static String  _imgoutrails_click() throws Exception{
 //BA.debugLineNum = 487;BA.debugLine="Sub imgOutRails_Click";
 //BA.debugLineNum = 488;BA.debugLine="End Sub";
return "";
}
public static String  _imgpreentryrails_click() throws Exception{
 //BA.debugLineNum = 475;BA.debugLine="Sub imgPreEntryRails_Click";
 //BA.debugLineNum = 476;BA.debugLine="End Sub";
return "";
}
public static String  _imgpreoutrails_click() throws Exception{
 //BA.debugLineNum = 478;BA.debugLine="Sub imgPreOutRails_Click";
 //BA.debugLineNum = 479;BA.debugLine="End Sub";
return "";
}
/**
 * Shows banners only when ads are enabled and cpublic reports an internet connection; any
 * exception logs only its message.
 */
public static String  _initads() throws Exception{
 //BA.debugLineNum = 195;BA.debugLine="Private Sub initads";
 //BA.debugLineNum = 197;BA.debugLine="Try";
try { //BA.debugLineNum = 198;BA.debugLine="If starter.blshowad=True And cpublic.CheckForInte";
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True && mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 199;BA.debugLine="showbannerads";
_showbannerads();
 };
 } 
       catch (Exception e369) {
			processBA.setLastException(e369); //BA.debugLineNum = 201;BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.LogImpl("242795017",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 //BA.debugLineNum = 205;BA.debugLine="End Sub";
return "";
}
public static String  _initsounds() throws Exception{
 //BA.debugLineNum = 89;BA.debugLine="Private Sub initsounds";
 //BA.debugLineNum = 94;BA.debugLine="Try";
try { //BA.debugLineNum = 95;BA.debugLine="sp.Initialize(5)";
// SoundPool with at most five simultaneous streams. Each Load returns an id that is kept in a
// static for later Play calls.
mostCurrent._sp.Initialize((int) (5));
 //BA.debugLineNum = 96;BA.debugLine="intcorrect=sp.Load(File.DirAssets,\"sound\\completet";
_intcorrect = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\completetask.mp3");
 //BA.debugLineNum = 97;BA.debugLine="intput=sp.Load(File.DirAssets,\"sound\\put.mp3\")";
_intput = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\put.mp3");
 //BA.debugLineNum = 98;BA.debugLine="intwrong=sp.Load(File.DirAssets,\"sound\\item_back.m";
_intwrong = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\item_back.mp3");
 //BA.debugLineNum = 99;BA.debugLine="intlevelcomplete=sp.Load(File.DirAssets,\"sound\\lev";
_intlevelcomplete = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\level_complete.mp3");
 //BA.debugLineNum = 101;BA.debugLine="mpbgsound.Initialize";
mostCurrent._mpbgsound.Initialize();
 //BA.debugLineNum = 102;BA.debugLine="mpbgsound.Load(File.DirAssets,\"sound\\convey.mp3\")";
mostCurrent._mpbgsound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\convey.mp3");
 //BA.debugLineNum = 103;BA.debugLine="mpbgsound.SetVolume(0.3,0.3)";
mostCurrent._mpbgsound.SetVolume((float) (0.3),(float) (0.3));
 //BA.debugLineNum = 104;BA.debugLine="mpbgsound.Looping=True";
mostCurrent._mpbgsound.setLooping(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e354) {
			processBA.setLastException(e354); //BA.debugLineNum = 106;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("241025552",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 //BA.debugLineNum = 108;BA.debugLine="End Sub";
return "";
}
/**
 * Starts LevelComplete as a resumable routine. After_Dock continues as soon as this routine
 * reaches its first Sleep or ends.
 */
public static void  _levelcomplete() throws Exception{
ResumableSub_LevelComplete rsub = new ResumableSub_LevelComplete(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.cleaningproductsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cleaningproductsection parent;
anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgs = null;
int _i = 0;
int step13;
int limit13;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 254;BA.debugLine="If Not(starter.mute) Then sp.Play(intlevelcomplet";
if (true) break;

case 1:
//if
this.state = 4;
// The level-complete sound plays only when sound is not muted; control reaches state 4 either way.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent.mostCurrent._sp.Play(_intlevelcomplete,1,1,(int) (1),(int) (0),(float) (1));
 if (true) break;

case 4:
//C
this.state = 5;
 //BA.debugLineNum = 256;BA.debugLine="main.bllShowFullScreenBanner=True";
parent.mostCurrent._main._bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 258;BA.debugLine="If starter.IsSectionDone(currentsection) Then";
if (true) break;

case 5:
//if
this.state = 14;
// A section already done closes at once. Otherwise the checklist is shown, the section recorded,
// and the screen closed after about four seconds.
if (parent.mostCurrent._starter._issectiondone(_currentsection)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 14;
 //BA.debugLineNum = 259;BA.debugLine="activity.Finish";
parent.mostCurrent._activity.Finish();
 if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLineNum = 261;BA.debugLine="Dim pnlChecklist As Panel : pnlChecklist.Initiali";
_pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
// The checklist panel covers the whole screen inside pnlTotal, with the event name pnlIgnore and
// the layout named checklist loaded into it.
_pnlchecklist.Initialize(mostCurrent.activityBA,"pnlIgnore");
 //BA.debugLineNum = 262;BA.debugLine="pnlTotal.AddView(pnlChecklist,0,0,PerXToCurrent(";
parent.mostCurrent._pnltotal.AddView((android.view.View)(_pnlchecklist.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
 //BA.debugLineNum = 263;BA.debugLine="pnlChecklist.LoadLayout(\"checklist\")";
_pnlchecklist.LoadLayout("checklist",mostCurrent.activityBA);
 //BA.debugLineNum = 265;BA.debugLine="Dim imgs(0) As ImageView";
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (0)];
{
int d0 = _imgs.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgs[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 266;BA.debugLine="imgs=Array As ImageView(imgTick_0,imgTick_1,imgTi";
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[]{parent.mostCurrent._imgtick_0,parent.mostCurrent._imgtick_1,parent.mostCurrent._imgtick_2,parent.mostCurrent._imgtick_3,parent.mostCurrent._imgtick_4,parent.mostCurrent._imgtick_5,parent.mostCurrent._imgtick_6,parent.mostCurrent._imgtick_7};
 //BA.debugLineNum = 268;BA.debugLine="For i=0 To imgs.Length-1";
if (true) break;

case 10:
//for
this.state = 13;
step13 = 1;
limit13 = (int) (_imgs.length-1);
_i = (int) (0) ;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 13;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 12;
if (true) break;

case 16:
//C
this.state = 15;
_i = ((int)(0 + _i + step13)) ;
if (true) break;

case 12:
//C
this.state = 16;
 //BA.debugLineNum = 269;BA.debugLine="imgs(i).Visible=starter.IsSectionDone(i)";
_imgs[_i].setVisible(parent.mostCurrent._starter._issectiondone(_i));
 if (true) break;

case 13:
//C
this.state = 14;
;
 //BA.debugLineNum = 271;BA.debugLine="starter.AddSection(currentsection)";
parent.mostCurrent._starter._addsection(_currentsection);
 //BA.debugLineNum = 273;BA.debugLine="pnlChecklist.SetVisibleAnimated(20,True)";
_pnlchecklist.SetVisibleAnimated((int) (20),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 275;BA.debugLine="playdonesound";
_playdonesound();
 //BA.debugLineNum = 277;BA.debugLine="Sleep(500)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 17;
return;
case 17:
//C
this.state = 14;
;
 //BA.debugLineNum = 279;BA.debugLine="imgs(currentsection).SetVisibleAnimated(1000,True";
_imgs[_currentsection].SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 280;BA.debugLine="Sleep(3500)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3500));
this.state = 18;
return;
case 18:
//C
this.state = 14;
;
 //BA.debugLineNum = 282;BA.debugLine="activity.Finish";
parent.mostCurrent._activity.Finish();
 if (true) break;

case 14:
//C
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * Marks the item as dragged so animPnlMove_Update stops repositioning it until its flag is
 * cleared.
 */
public static String  _on_move(com.weldelia.kiddosinsupermarket.clsfloatingwindow _window) throws Exception{
 //BA.debugLineNum = 157;BA.debugLine="Private Sub on_Move (window As clsFloatingWindow)";
 //BA.debugLineNum = 160;BA.debugLine="blmove((window.gettag))=True";
_blmove[(int) (BA.ObjectToNumber(_window._gettag()))] = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 161;BA.debugLine="End Sub";
return "";
}
/**
 * Reuses the guide player: initializes it on first use, stops any clip playing, and unless muted
 * loads done_<section>.mp3 from the language folder cpublic.GetFilePath returns. Section 3 loads
 * guide\done_3.mp3 under that folder; failures are only logged.
 */
public static String  _playdonesound() throws Exception{
String _snd = "";
 //BA.debugLineNum = 459;BA.debugLine="Sub playdonesound";
 //BA.debugLineNum = 461;BA.debugLine="Try";
try { //BA.debugLineNum = 463;BA.debugLine="If mpguidevoice.IsInitialized=False Then mpguidev";
if (mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mpguidevoice.Initialize();};
 //BA.debugLineNum = 464;BA.debugLine="If mpguidevoice.IsPlaying=True Then mpguidevoice.St";
if (mostCurrent._mpguidevoice.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpguidevoice.Stop();};
 //BA.debugLineNum = 465;BA.debugLine="If Not(starter.mute) Then";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
 //BA.debugLineNum = 466;BA.debugLine="Dim snd=cpublic.GetFilePath(Me,starter.intlanguag";
_snd = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
 //BA.debugLineNum = 467;BA.debugLine="mpguidevoice.Load(File.DirAssets,snd)";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_snd);
 //BA.debugLineNum = 468;BA.debugLine="mpguidevoice.Play";
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e436) {
			processBA.setLastException(e436); //BA.debugLineNum = 471;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("241156619",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 //BA.debugLineNum = 473;BA.debugLine="End Sub";
return "";
}
public static String  _pnlignore_click() throws Exception{
 //BA.debugLineNum = 491;BA.debugLine="Sub pnlIgnore_Click";
 //BA.debugLineNum = 492;BA.debugLine="End Sub";
return "";
}
/**
 * Starts PlayGuideSound as a resumable routine; activity_create continues once it reaches its
 * Sleep or ends.
 */
public static void  _playguidesound() throws Exception{
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as the other resumable routines, wrapped in try so exceptions can be routed
 * to a catch state instead of escaping.
 */
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.cleaningproductsection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.cleaningproductsection parent;
String _ssound = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 411;BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
// catchState 15 sends any exception thrown in the following states, including after the Sleep, to
// the logging state instead of out of resume.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 15;
 //BA.debugLineNum = 412;BA.debugLine="If mpguidevoice.IsInitialized=False Then mpguidev";
if (true) break;

case 4:
//if
this.state = 9;
if (parent.mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
parent.mostCurrent._mpguidevoice.Initialize();
 if (true) break;

case 9:
//C
this.state = 10;
;
 //BA.debugLineNum = 414;BA.debugLine="If Not(starter.mute) Then";
if (true) break;

case 10:
//if
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLineNum = 415;BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 17;
return;
case 17:
//C
this.state = 13;
;
 //BA.debugLineNum = 416;BA.debugLine="Dim ssound=cpublic.GetFilePath(Me,starter.intlang";
_ssound = parent.mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,parent.mostCurrent._starter._intlanguage,"sounds")+"guide\\hint_"+BA.NumberToString(_currentsection)+".mp3";
 //BA.debugLineNum = 418;BA.debugLine="mpguidevoice.Load(File.DirAssets,ssound)";
parent.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
 //BA.debugLineNum = 419;BA.debugLine="mpguidevoice.Play";
parent.mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
//C
this.state = 16;
;
 if (true) break;

case 15:
//C
this.state = 16;
// catchState is reset so an exception in the final states is rethrown rather than looping back to
// the logging state.
this.catchState = 0;
 //BA.debugLineNum = 422;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("241091084",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 16:
//C
this.state = -1;
this.catchState = 0;
;
 //BA.debugLineNum = 424;BA.debugLine="End Sub";
if (true) break;

            }
        }
        catch (Exception e0) {
			
			// With no active catch state the exception escapes resume; otherwise it is stored as
			// the last exception and the next loop runs the catch state.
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
 //BA.debugLineNum = 21;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 23;BA.debugLine="End Sub";
return "";
}
/**
 * Position center gets a smart banner and any other position a standard banner.
 * cpublic.GetAdmobSize supplies left, top, width and height, used in that order. The BannerAd
 * event name routes load failures to bannerad_FailedToReceiveAd; other failures are only logged.
 */
public static String  _showadmobbannerad(String _position) throws Exception{
AdViewWrapper _adview = null;
int[] _size = null;
try {
_adview = new AdViewWrapper();
_size = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_position);
switch (BA.switchObjectToInt(_position,"center")) {
case 0: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,AdViewWrapper.SIZE_SMART_BANNER);
 break; }
default: {
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,AdViewWrapper.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView(_adview.getObject(),_size[0],_size[1],_size[2],_size[3]);
_adview.LoadAd();
 } 
       catch (Exception e0) {
			processBA.setLastException(e0);
anywheresoftware.b4a.keywords.Common.LogImpl("242991635",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showbannerads() throws Exception{
try {
if (mostCurrent._starter._blshowad && mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// smaller screens get a single centered banner
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");}
else {
_showtapsellbannerad("center");};
 }
else {
// switchObjectToInt maps ad types 1, 2, 3, 5 and 7 to cases 0 to 4 (Tapsell left and right), type
// 4 to case 5 (Tapsell left, AdMob right), type 6 to case 6 (AdMob centered), and any other type
// to a centered Tapsell banner.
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
 } 
       catch (Exception e0) {
			processBA.setLastException(e0);
anywheresoftware.b4a.keywords.Common.LogImpl("242860581",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Places a Tapsell banner in a 320 by 50 dip panel along the bottom edge; any failure is only
 * logged.
 */
public static String  _showtapsellbannerad(String _position) throws Exception{
Tapsell _tapsell = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
String _token = "";
int _left = 0;
try {
_tapsell = new Tapsell();
_tapsell.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlad.Initialize(mostCurrent.activityBA,"");
_token = mostCurrent._starter._tapsellbannertoken;
// Left is 0 for left, (width minus 320 dip) / 2 for center, and width minus 320 dip for right,
// which also switches to the second banner token. Width 1080 px at density 2 makes 320 dip 640 px,
// so center gives 220 and right gives 440.
switch (BA.switchObjectToInt(_position,"left","center","right")) {
case 0: {
_left = (int) (0);
 break; }
case 1: {
_left = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
 break; }
case 2: {
_token = mostCurrent._starter._tapsellbannertoken2;
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
 break; }
default: {
_left = (int) (0);
 break; }
}
;
// Top is the full height minus 50 dip, so the panel's bottom meets the screen's bottom.
mostCurrent._activity.AddView(_pnlad.getObject(),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tapsell.fillBannerAd(_pnlad.getObject(),_token,(int) (1));
 } 
       catch (Exception e0) {
			processBA.setLastException(e0);
anywheresoftware.b4a.keywords.Common.LogImpl("242926111",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
