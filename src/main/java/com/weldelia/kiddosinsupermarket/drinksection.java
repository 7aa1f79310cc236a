/*
 * Runs a drink-sorting round in which four drink kinds, picked at random from eight, must each be
 * dragged into their own box four times. After the first layout pass, the lifecycle code builds
 * the BA context and raises the globals event, then activity_create, which loads the sound pool,
 * builds the shelf-and-machine scene with four boxes and starts the first drink. Each drink falls
 * from the machine and then becomes a draggable floating window. Docking it on its box makes the
 * After_Dock callback store a small copy there, then either bring the next drink or, once every
 * box holds four, show the section checklist and close. Game state lives in static fields plus the
 * instance reached through mostCurrent, so every game routine assumes mostCurrent is the live
 * activity, while banner ads and guide voices log their own errors instead of stopping the game.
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
 * Activity driven by the BA runtime: lifecycle callbacks are turned into named events such as
 * activity_create, which the runtime dispatches to the static underscore-prefixed subs further
 * down.
 */
public class drinksection extends Activity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Every game routine reaches its views through it.
	 */
	public static drinksection mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width; reset in each onCreate so the poll
	 * runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed as its firsttime
	 * argument, so the guide hint plays only on that first creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and kept across instances; it raises every event
	 * and runs the lifecycle hooks.
	 */
	public static BA processBA;
    /**
     * Per-instance BA tied to the layout, created only in afterFirstLayout; onResume relies on it
     * being null before that.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate together with includeTitle: the window drops its title bar and requests
	 * full screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; the next onCreate finishes it so a
     * single copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results; null means not yet looked up, so each lookup happens once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Docking rectangles, one per box, copied from the box panels' bounds in _createbox.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[] _rect = null;
/**
 * Each box is a panel stacking back image, item holder and front image in that order, so docked
 * items are drawn between the two images.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlbox = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgboxback = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlboxitemholder = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgboxfront = null;
/**
 * Number of drink kinds, set to 8 in _globals; it sizes _bmpdrink and bounds the random pick in
 * _fillitem.
 */
public static int _intitemcount = 0;
/**
 * Items docked so far in each of the four boxes; _globals reallocates it to zeros, and After_Dock
 * reads it both to choose a slot and to decide the win.
 */
public static int[] _intiteminbox = null;
/**
 * Floating window reused for every drink: EnterNextDrink re-initializes it each round and
 * registers the dock callbacks on it.
 */
public com.weldelia.kiddosinsupermarket.clsfloatingwindow _clsitem = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpdrink = null;
/**
 * Drink indexes still to be dealt, four copies per chosen kind, so 16 at the start; EnterNextDrink
 * removes one per round.
 */
public anywheresoftware.b4a.objects.collections.List _lstitemstoshow = null;
/**
 * Box index 0-3 mapped to the drink index shown on that box.
 */
public anywheresoftware.b4a.objects.collections.Map _mpselecteditem = null;
/**
 * 4x4 grid of drink images in the machine; column c always shows the drink of box c.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[][] _imgdrink = null;
/**
 * Image that plays the fall; the draggable copy appears where this animation ends.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdropdrink = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgflash = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpflash = null;
public flm.b4a.animationplus.AnimationDrawable _animflashblink = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtick_7 = null;
/**
 * Sound pool ids returned by Load in _initsounds; zero until loaded.
 */
public static int _intdrop = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intput = 0;
public static int _intlevelcomplete = 0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
/**
 * This section's index, parsed from a starter field in _globals; it selects the guide voice files
 * and the checklist tick.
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
 * Calls main's initializeProcessGlobals by reflection, building the class name from the
 * application package; any failure is rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Returns this activity's class; EnterNextDrink passes it to the floating window's initializer.
 */
public static Class<?> getObject() {
		return drinksection.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so a pending WaitForLayout or ResumeMessage targets this
        // instance.
        mostCurrent = this; 
		// Only the first creation in the process builds processBA; later creations instead finish
		// a previous instance left paused.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.drinksection");
			// Registers this class's subs so events raised by name can find their handlers.
			processBA.loadHtSubs(this.getClass());
	        // Display density, for example 2.0 on a 320 dpi screen, used by BALayout to convert
	        // dip values to pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (drinksection).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout clears the flag and raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so these steps come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the weak reference to a former instance's BA until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout does not return early for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then writes the measured size into its
	 * layout params and runs afterFirstLayout once. It stops early if the work was already done or
	 * onPause cleared mostCurrent.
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
			// The measured size is stored as fixed pixel values in the layout params from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds activityBA, raises the globals event and then
	 * activity_create, and finally clears the paused flag and raises activity_resume. The order
	 * matters, because _globals allocates the arrays that _activity_create fills.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.drinksection");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.drinksection", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
		// Process globals first, then this activity's globals event, which runs _globals.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (drinksection) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event so only the first creation in the process sees true.
		isFirst = false;
		// activity_create may have finished or replaced this instance; the resume steps are
		// skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (drinksection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is reached by reflection; the menu is
        // then rebuilt with items added during create.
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
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an actionbarhomeclick handler exists; the
            // ActionBar calls go through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul to match the registered subs, so an item
			// with event name mnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises its own event and is reported as handled.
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
     * Raised only when a handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender and always reports the click
	 * handled.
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the keypress event is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress event runs on a later
			// message; other keys run the event now and fall through to the system if it returns
			// false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. False on Back finishes
		 * the activity, and false on any other key lets the system handle it.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for keypress: a null or true result means handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout ran; nothing was
        // created, so no event is raised.
        if (_activity == null)
            return;
		// A stale instance pausing after a newer one took over raises no events.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (drinksection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (drinksection) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays marked running and keeps mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Recorded only when not finishing, so the next onCreate can finish this leftover
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Nothing remains for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, but only if the instance it was created for is still
     * mostCurrent when the message runs. The weak reference lets a finished activity be collected
     * in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			drinksection current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (drinksection) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is handed to processBA first; the hook then sees only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which is dispatched to _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * There are no process-level globals; the sub returns an empty string, as every event sub here
 * does.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Device layout values are read first because _createui and the ad code size bitmaps and banners
 * from _lv. Sounds are loaded before _createui, whose last step starts the first drink round that
 * later plays the drop sound. The guide hint plays only when firsttime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_initsounds();
_createui();
_initads();
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_playguidesound();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A guide voice is stopped only when not muted and actually playing. Errors are logged rather than
 * raised, so a failure here does not propagate out of the pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// IsInitialized is tested before IsPlaying, so a player that was never set up is not queried.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
// The sound pool is released when the user closes the section; the next create loads a new one.
if (_userclosed) { 
mostCurrent._sp.Release();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("243384839",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Stick callback registered by EnterNextDrink; it returns without doing anything.
 */
public static String  _after_stick(com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp,int _intnum) throws Exception{
return "";
}

/**
 * Entering a dock area has no effect; only a completed dock does work.
 */
public static String  _entering_dock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) throws Exception{
return "";
}

/**
 * Starts the After_Dock state machine with a null parent. Every member it reaches through parent
 * is static, and Java resolves static access without dereferencing the reference, so the null is
 * never used.
 */
public static void _after_dock(final com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp,final anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) throws Exception{
ResumableSub_After_Dock rsub = new ResumableSub_After_Dock(null,_comp,_dockrect);
rsub.resume(processBA, null);
}
public static class ResumableSub_After_Dock extends BA.ResumableSub {
public ResumableSub_After_Dock(com.weldelia.kiddosinsupermarket.drinksection parent,com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect) {
this.parent = parent;
this._comp = _comp;
this._dockrect = _dockrect;
}
com.weldelia.kiddosinsupermarket.drinksection parent;
com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dockrect;
int _intitem = 0;
int _intbox = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsmalliteminbox = null;
boolean _blwin = false;
int step21;
int limit21;
int _i = 0;

// State machine: puts the docked drink into its box, then either completes the level or brings the next drink.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the current state, sets the next one and breaks back into the loop. A Sleep
    // sets the continuation state and returns, and the runtime calls resume again after the delay.
    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
// Tag 2 holds the drink index and the dock number holds the box index, both set by EnterNextDrink;
// the floating copy is hidden because a small image replaces it inside the box.
_intitem = _comp._gettag2();
_intbox = _comp._getdocknum();
_comp._hide();
if (true) break;

case 1:
this.state = 4;
// The put sound plays only when not muted.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Arguments are the load id, left and right volume 1, priority 1, no repeat and normal rate.
parent.mostCurrent._sp.Play(parent._intput,1,1,(int) (1),(int) (0),1);
if (true) break;

case 4:
this.state = 5;
// A new image is made for each docked drink, drawn from the shared bitmap of that drink kind.
_imgsmalliteminbox = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsmalliteminbox.Initialize(parent.mostCurrent.activityBA,"");
_imgsmalliteminbox.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgsmalliteminbox.setBitmap((android.graphics.Bitmap)(parent.mostCurrent._bmpdrink[_intitem].getObject()));
if (true) break;

case 5:
this.state = 14;
// switchObjectToInt maps the box's current count to a case index. Counts 0-3 each pick a slot
// position; any other count matches no case and adds no image.
switch (BA.switchObjectToInt(parent._intiteminbox[_intbox],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 7;
 break; }
case 1: {
this.state = 9;
 break; }
case 2: {
this.state = 11;
 break; }
case 3: {
this.state = 13;
 break; }
}
if (true) break;

case 7:
this.state = 14;
// Slot rectangles are given in percent of the screen inside the box holder. Counts 0 and 1 sit
// side by side at 2.5% down, while counts 2 and 3 sit lower at 6.3% and further left, all 6.5% by
// 17.1%. On a 1000x600 screen, this first slot is at about (76, 15) and measures 65 by about 102
// pixels.
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(7.6f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(2.5f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(6.5f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(17.1f,parent.mostCurrent.activityBA));
if (true) break;

case 9:
this.state = 14;
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(14.6f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(2.5f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(6.5f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(17.1f,parent.mostCurrent.activityBA));
if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5.4f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(6.3f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(6.5f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(17.1f,parent.mostCurrent.activityBA));
if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._pnlboxitemholder[_intbox].AddView((android.view.View)(_imgsmalliteminbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(12.6f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(6.3f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(6.5f,parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(17.1f,parent.mostCurrent.activityBA));
if (true) break;

case 14:
this.state = 15;
// The front image is raised above the new item so the box front overlaps it. The count then rises,
// for example from 2 to 3 on the third drink in that box.
parent.mostCurrent._imgboxfront[_intbox].BringToFront();
parent._intiteminbox[_intbox] = (int) (parent._intiteminbox[_intbox]+1);
// A win is assumed here; the loop below clears it if any box holds fewer than four.
_blwin = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 15:
this.state = 22;
step21 = 1;
// States 28, 17, 18, 20, 21 and 29 form a for loop over the four box counts, from 0 to length-1.
limit21 = (int) (parent._intiteminbox.length-1);
_i = (int) (0) ;
this.state = 28;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 21;
if (parent._intiteminbox[_i]<4) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_blwin = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 21:
this.state = 29;
if (true) break;

case 22:
this.state = 27;
// Both branches pause 500 ms first. Counts of 4,4,4,4 lead to _levelcomplete, while 4,4,3,4 bring
// the next drink.
if (_blwin==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,((int) (500)));
this.state = 30;
return;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,((int) (500)));
this.state = 31;
return;

case 27:
this.state = -1;
if (true) break;

case 28:
this.state = 22;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 17;
if (true) break;

case 29:
this.state = 28;
_i = ((int)(0 + _i + step21)) ;
if (true) break;

case 30:
this.state = 27;
parent._levelcomplete();
if (true) break;

case 31:
this.state = 27;
parent._enternextdrink();
if (true) break;
}
        }
    }
}
public static String  _after_move(com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp) throws Exception{
return "";
}

/**
 * Undock callback; leaving a box has no effect.
 */
public static String  _after_undock(com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp) throws Exception{
return "";
}

public static String  _on_move(com.weldelia.kiddosinsupermarket.clsfloatingwindow _comp) throws Exception{
return "";
}

/**
 * Click target of the checklist panel built in LevelComplete; it does nothing, so taps on that
 * panel trigger no action.
 */
public static String  _pnlignore_click() throws Exception{
return "";
}

/**
 * Banners are requested only when ads are enabled and the internet check passes; errors are logged
 * with their message.
 */
public static String  _initads() throws Exception{
try {
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_showbannerads();
 };
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("244630025",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}

/**
 * Builds the scene in add order, since views added later are drawn on top: background panel, left
 * shelves, machine_1, the drop image, machine_0, the 4x4 drink panel, machine_2, then the right
 * shelves. Bitmaps are loaded sampled to fractions of the screen size. The method ends with
 * _createbox, _createflash and _fillitem, the last of which starts the first round.
 */
public static String  _createui() throws Exception{
int _x = 0;
int _y = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnldrink = null;
int _ii = 0;
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
// The background is sampled to the full screen size from _lv.
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
final anywheresoftware.b4a.objects.ImageViewWrapper[] _imgshelf = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = _imgshelf.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgshelf[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
final anywheresoftware.b4a.objects.ImageViewWrapper[] _imgshelf2 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = _imgshelf2.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgshelf2[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
{
final int step5 = 1;
final int limit5 = (int) (1);
_x = (int) (0) ;
for (;_x <= limit5 ;_x = _x + step5 ) {
_imgshelf[_x].Initialize(mostCurrent.activityBA,"");
_imgshelf[_x].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// Each shelf bitmap is requested at a quarter of the screen width and height, for example 250x150
// on a 1000x600 screen.
_imgshelf[_x].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/shelf_0.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
_imgshelf2[_x].Initialize(mostCurrent.activityBA,"");
_imgshelf2[_x].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgshelf2[_x].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/shelf_1.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
 }
};
final anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbigmachine = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = _imgbigmachine.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgbigmachine[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
{
final int step15 = 1;
final int limit15 = (int) (2);
_x = (int) (0) ;
for (;_x <= limit15 ;_x = _x + step15 ) {
_imgbigmachine[_x].Initialize(mostCurrent.activityBA,"");
_imgbigmachine[_x].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgbigmachine[_x].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/machine_"+BA.NumberToString(_x)+".webp",(int) (mostCurrent._lv.Width/(double)4),mostCurrent._lv.Height).getObject()));
 }
};
_pnldrink = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldrink.Initialize(mostCurrent.activityBA,"");
_x = 0;
_y = 0;
{
final int step21 = 1;
final int limit21 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
// Rows 0 and 2 start 9.3% across and rows 1 and 3 start 7.5% across, so alternate rows are offset
// sideways; rows 0-1 and rows 2-3 are 1.4% apart vertically.
switch (_i) {
case 0: {
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.3),mostCurrent.activityBA);
_y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.7),mostCurrent.activityBA);
 break; }
case 1: {
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA);
_y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.1),mostCurrent.activityBA);
 break; }
case 2: {
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.3),mostCurrent.activityBA);
_y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.7),mostCurrent.activityBA);
 break; }
case 3: {
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA);
_y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32.1),mostCurrent.activityBA);
 break; }
}
;
{
final int step38 = 1;
final int limit38 = (int) (3);
_ii = (int) (0) ;
for (;_ii <= limit38 ;_ii = _ii + step38 ) {
mostCurrent._imgdrink[_i][_ii].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdrink[_i][_ii].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// Each column is 6.5% further right and 5.6% wide. On a 1000-wide screen, the four drinks of row 0
// sit at x = 93, 158, 223 and 288 inside the drink panel.
_pnldrink.AddView((android.view.View)(mostCurrent._imgdrink[_i][_ii].getObject()),(int) (_x+(_ii*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.5),mostCurrent.activityBA))),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.9),mostCurrent.activityBA));
 }
};
 }
};
mostCurrent._imgdropdrink.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdropdrink.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// The left shelves start 7.6% past the left edge, at 30.7% and 72.8% down.
mostCurrent._pnltotal.AddView((android.view.View)(_imgshelf[(int) (0)].getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.9),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_imgshelf[(int) (1)].getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.9),mostCurrent.activityBA));
// The three machine images share one frame (28.7%, 3.6%, 45.4% by 96.4%); the drop image and the
// drink panel lie between them purely by add order.
mostCurrent._pnltotal.AddView((android.view.View)(_imgbigmachine[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (96.4),mostCurrent.activityBA));
// The drop image starts at (54.4%, 47.1%). The drop animation moves it 20% further down to 67.1%,
// which is where EnterNextDrink places the draggable copy.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgdropdrink.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (54.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.1),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_imgbigmachine[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (96.4),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_pnldrink.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_imgbigmachine[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (96.4),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_imgshelf2[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.9),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(_imgshelf2[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.9),mostCurrent.activityBA));
{
final int step49 = 1;
// One bitmap per drink kind, item_0 to item_7 for the eight kinds, each sampled to a third of the
// screen.
final int limit49 = (int) (mostCurrent._bmpdrink.length-1);
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
mostCurrent._bmpdrink[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/item_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
 }
};
// _createbox has to run before _fillitem, which sets the box images and starts a round that docks
// into _rect.
_createbox();
_createflash();
_fillitem();
return "";
}
/**
 * Lays out the four boxes in a 2x2 grid, with the outer loop choosing the column and the inner
 * loop the row. This makes index 0 top-left, 1 bottom-left, 2 top-right and 3 bottom-right. Each
 * box is 24.6% by 26.1%, with its left edge at 2.2% plus 70.6% per column and its top at 18.2%
 * plus 42.6% per row.
 */
public static String  _createbox() throws Exception{
int _x = 0;
int _y = 0;
int _i = 0;
// A fresh array of four image wrappers replaces the one allocated in _globals.
mostCurrent._imgboxback = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgboxback.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgboxback[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_x = 0;
_y = 0;
_i = 0;
{
final int step5 = 1;
final int limit5 = (int) (1);
_x = (int) (0) ;
for (;_x <= limit5 ;_x = _x + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (1);
_y = (int) (0) ;
for (;_y <= limit6 ;_y = _y + step6 ) {
mostCurrent._pnlbox[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbox[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.2),mostCurrent.activityBA)+(_x*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.6),mostCurrent.activityBA))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.2),mostCurrent.activityBA)+(_y*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.6),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.1),mostCurrent.activityBA));
// _rect takes the bounds just set, as left, top, right, bottom. On a 1000x600 screen, box 3 spans
// about 728 to 974 across and 364 to 520 down.
mostCurrent._rect[_i].Initialize(mostCurrent._pnlbox[_i].getLeft(),mostCurrent._pnlbox[_i].getTop(),(int) (mostCurrent._pnlbox[_i].getLeft()+mostCurrent._pnlbox[_i].getWidth()),(int) (mostCurrent._pnlbox[_i].getTop()+mostCurrent._pnlbox[_i].getHeight()));
mostCurrent._imgboxback[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgboxback[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgboxfront[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgboxfront[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlboxitemholder[_i].Initialize(mostCurrent.activityBA,"");
// Added as back, holder, front, so items docked into the holder are drawn between the two images.
mostCurrent._pnlbox[_i].AddView((android.view.View)(mostCurrent._imgboxback[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.1),mostCurrent.activityBA));
mostCurrent._pnlbox[_i].AddView((android.view.View)(mostCurrent._pnlboxitemholder[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.1),mostCurrent.activityBA));
mostCurrent._pnlbox[_i].AddView((android.view.View)(mostCurrent._imgboxfront[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.1),mostCurrent.activityBA));
_i = (int) (_i+1);
 }
};
 }
};
return "";
}
/**
 * Sets up one round: four distinct drink kinds, their box images, the 4x4 drink grid and the
 * 16-entry queue, then starts the first drink.
 */
public static String  _fillitem() throws Exception{
anywheresoftware.b4a.objects.collections.Map _lst = null;
int _i = 0;
int _item = 0;
int _ii = 0;
_lst = new anywheresoftware.b4a.objects.collections.Map();
_lst.Initialize();
_i = 0;
_item = 0;
// Pick four distinct drink indexes (map keys are unique)
while (_lst.getSize()<4) {
// Rnd excludes its upper bound, so keys range over 0-7; a repeated pick just overwrites its own
// key, and the loop keeps drawing until four distinct keys exist.
_lst.Put((Object)(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_intitemcount)),(Object)(1));
 }
;
mostCurrent._mpselecteditem.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Box i gets the i-th key. If the keys sit in the order 5, 2, 7, 0, box 0 gets drink 5 and loads
// box_5_0 and box_5_1 as its back and front images.
_item = (int)(BA.ObjectToNumber(_lst.GetKeyAt(_i)));
mostCurrent._mpselecteditem.Put((Object)(_i),(Object)(_item));
mostCurrent._imgboxback[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/box_"+BA.NumberToString(_item)+"_0.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
mostCurrent._imgboxfront[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/box_"+BA.NumberToString(_item)+"_1.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
 }
};
{
final int step13 = 1;
final int limit13 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
{
final int step14 = 1;
final int limit14 = (int) (3);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
// Every row repeats the same four drinks, because column ii shows the drink of box ii.
mostCurrent._imgdrink[_i][_ii].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpdrink[(int) (BA.ObjectToNumber(mostCurrent._mpselecteditem.Get((Object)(_ii))))].getObject()));
 }
};
 }
};
mostCurrent._lstitemstoshow.Initialize();
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._mpselecteditem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
{
final int step18 = 1;
final int limit18 = (int) (3);
_ii = (int) (0) ;
for (;_ii <= limit18 ;_ii = _ii + step18 ) {
// Each selected drink is queued four times, giving 16 entries, which matches the four slot
// positions per box in After_Dock.
mostCurrent._lstitemstoshow.Add(mostCurrent._mpselecteditem.GetValueAt(_i));
 }
};
 }
};
// The round starts only once the queue is full, because EnterNextDrink picks from it.
_enternextdrink();
return "";
}
/**
 * Places the flash image near the drop spot and loads three flash bitmaps. The blink animation
 * alternates frames 1 and 2, while frame 0 serves as the idle image.
 */
public static String  _createflash() throws Exception{
int _i = 0;
mostCurrent._imgflash.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgflash.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgflash.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (61.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA));
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._bmpflash.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._bmpflash[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drink_section/flash_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
 }
};
mostCurrent._animflashblink.Initialize();
{
final int step8 = 1;
// The loop runs for 0 to 4, five times, adding two 100 ms frames each pass: ten frames lasting one
// second in all.
final int limit8 = (int) (2*2);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
mostCurrent._animflashblink.AddFrame((android.graphics.Bitmap)(mostCurrent._bmpflash[(int) (1)].getObject()),(int) (100));
mostCurrent._animflashblink.AddFrame((android.graphics.Bitmap)(mostCurrent._bmpflash[(int) (2)].getObject()),(int) (100));
 }
};
mostCurrent._imgflash.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpflash[(int) (0)].getObject()));
return "";
}

/**
 * Starts a new EnterNextDrink run with a null parent; only static members are reached through it.
 */
public static void _enternextdrink() throws Exception{
new ResumableSub_EnterNextDrink(null).resume(processBA, null);
}
public static class ResumableSub_EnterNextDrink extends BA.ResumableSub {
public ResumableSub_EnterNextDrink(com.weldelia.kiddosinsupermarket.drinksection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.drinksection parent;
int _i = 0;
int _selectedindex = 0;
int _intselecteditems = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpd = null;
int _intrectindex = 0;
flm.b4a.animationplus.AnimationPlusWrapper _animdrop = null;
int step4;
int limit4;

// State machine: picks a random remaining drink, docks it to its box and plays the drop animation.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
// Rnd's exclusive upper bound gives an index into the remaining queue: 0-15 on the first round and
// 0 on the last.
_selectedindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),parent.mostCurrent._lstitemstoshow.getSize());
_intselecteditems = (int) (BA.ObjectToNumber(parent.mostCurrent._lstitemstoshow.Get(_selectedindex)));
// Removing the pick shrinks the queue, so after 16 rounds every queued drink has been dealt.
parent.mostCurrent._lstitemstoshow.RemoveAt(_selectedindex);
// The floating window is re-initialized at (54.4%, 67.1%), the end point of the drop animation,
// with the drink's size of 6.5% by 17.1%.
parent.mostCurrent._clsitem._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._pnltotal,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (54.4),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.1),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.5),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.1),parent.mostCurrent.activityBA),com.weldelia.kiddosinsupermarket.drinksection.getObject());
parent.mostCurrent._clsitem._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._clsitem._stillvisible = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA));
parent.mostCurrent._clsitem._touchslop = (int) (0);
parent.mostCurrent._clsitem._setonsticklistener("After_Stick");
parent.mostCurrent._clsitem._setonenterdockarealistener("Entering_Dock");
parent.mostCurrent._clsitem._setondocklistener("After_Dock");
parent.mostCurrent._clsitem._setonundocklistener("After_Undock");
parent.mostCurrent._clsitem._setonmovelistener("OnMove");
_bmpd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpd.Initialize((android.graphics.Bitmap)(parent.mostCurrent._bmpdrink[_intselecteditems].getObject()));
parent.mostCurrent._clsitem._setbackground((android.graphics.drawable.Drawable)(_bmpd.getObject()));
parent.mostCurrent._clsitem._setenableresizeafterdock(anywheresoftware.b4a.keywords.Common.False);
// Starting box index; the loop below overwrites it with the box that holds this drink.
_intrectindex = 0;
if (true) break;

case 1:
this.state = 8;
step4 = 1;
limit4 = (int) (parent.mostCurrent._mpselecteditem.getSize()-1);
_i = (int) (0) ;
this.state = 13;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Box values are distinct, so exactly one i matches a drink taken from the queue.
if (_intselecteditems==BA.ObjectToNumber(parent.mostCurrent._mpselecteditem.GetValueAt(_i))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_intrectindex = _i;
if (true) break;

case 7:
this.state = 14;
if (true) break;

case 8:
this.state = 9;
// Tag 2 and the dock number carry the drink and box on to After_Dock. Only that box's rectangle is
// added as a docking area.
parent.mostCurrent._clsitem._settag2(_intselecteditems);
parent.mostCurrent._clsitem._adddockingarea(parent.mostCurrent._rect[_intrectindex]);
parent.mostCurrent._clsitem._setdocknum(_intrectindex);
// The draggable copy stays hidden while the drop image falls; _animdrop_animationend shows it.
parent.mostCurrent._clsitem._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._imgdropdrink.setBitmap((android.graphics.Bitmap)(parent.mostCurrent._bmpdrink[_intselecteditems].getObject()));
parent.mostCurrent._imgflash.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._animflashblink.getObject()));
parent.mostCurrent._animflashblink.Start();
// The flash blinks for 500 ms before the drop starts, and resume continues at state 15.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,((int) (500)));
this.state = 15;
return;

case 9:
this.state = 12;
// The drop sound follows the animation start, unless muted.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._sp.Play(parent._intdrop,1,1,(int) (1),(int) (0),1);
if (true) break;

case 12:
this.state = -1;
if (true) break;

case 13:
this.state = 8;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 14:
this.state = 13;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 15:
this.state = 9;
_animdrop = new flm.b4a.animationplus.AnimationPlusWrapper();
// Moves from no offset to 20% of the height, for example 120 px on a 600-tall screen, over 500 ms.
// The animDrop prefix routes the end event to _animdrop_animationend, and since the result does
// not persist, the drop image snaps back to its start.
_animdrop.InitializeTranslate(parent.mostCurrent.activityBA,"animDrop",(float) (0),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA)));
_animdrop.setDuration((long) (500));
_animdrop.setRepeatCount((int) (0));
_animdrop.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_animdrop.Start((android.view.View)(parent.mostCurrent._imgdropdrink.getObject()));
if (true) break;
}
        }
    }
}
/**
 * Runs when the drop ends: it reveals the draggable copy, stops the blink and restores the idle
 * flash frame.
 */
public static String  _animdrop_animationend() throws Exception{
mostCurrent._clsitem._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._animflashblink.Stop();
mostCurrent._imgflash.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpflash[(int) (0)].getObject()));
mostCurrent._imgflash.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
return "";
}
/**
 * Starts the LevelComplete run; as with the other resumable subs, its parent is null and only
 * statics are reached through it.
 */
public static void  _levelcomplete() throws Exception{
new ResumableSub_LevelComplete(null).resume(processBA, null);
}
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.drinksection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.drinksection parent;
anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgs = null;
int _i = 0;
int step7;
int limit7;

// State machine: shows the section checklist with ticks, marks this section done and closes the activity.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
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
parent.mostCurrent._sp.Play(parent._intlevelcomplete,1.0f,1.0f,(int) (1),(int) (0),1);
 if (true) break;

case 4:
this.state = 5;
// The flag on main is set for every completion, whether or not the section was already done.
parent.mostCurrent._main._bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 5:
this.state = 14;
// A section that is already done closes at once, with no checklist.
if (parent.mostCurrent._starter._issectiondone(parent._currentsection)) { 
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
// The full-screen checklist uses the event prefix pnlIgnore, whose click handler does nothing.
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
step7 = 1;
limit7 = (int) (_imgs.length-1);
_i = (int) (0) ;
this.state = 15;
if (true) break;

case 12:
this.state = 16;
// Each tick shows whether its section is done. The current section's tick is still hidden here,
// because _addsection runs only afterwards.
_imgs[_i].setVisible(parent.mostCurrent._starter._issectiondone(_i));
 if (true) break;

case 13:
this.state = 14;
// Records this section, then fades the checklist in over 20 ms and plays the done voice.
parent.mostCurrent._starter._addsection(parent._currentsection);
_pnlchecklist.SetVisibleAnimated((int) (20),anywheresoftware.b4a.keywords.Common.True);
_playdonesound();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,((int) (500)));
this.state = 17;
return;

case 14:
this.state = -1;
if (true) break;

case 15:
this.state = 13;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 12;
if (true) break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step7)) ;
 if (true) break;

case 17:
this.state = 14;
// After 500 ms, the current section's tick fades in over one second, so _currentsection must lie
// in 0-7 to index the eight ticks; the activity closes 3 s later.
_imgs[parent._currentsection].SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,((int) (3000)));
this.state = 18;
return;

case 18:
this.state = 14;
parent.mostCurrent._activity.Finish();
 if (true) break;
}
        }
    }
}
/**
 * Plays done_<section>.mp3 from the current language's sound folder, for example ending
 * guide\done_2.mp3 for section 2; the player is initialized on first use and errors are logged.
 */
public static String  _playdonesound() throws Exception{
String _ssound = "";
try {
if (mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mpguidevoice.Initialize();
 };
// A guide voice that is still playing is stopped before the done voice loads.
if (mostCurrent._mpguidevoice.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpguidevoice.Stop();};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
// Nothing loads when muted, though a voice that was playing has still been stopped above.
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("243581451",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Starts PlayGuideSound; _activity_create calls it only on the first creation in the process.
 */
public static void  _playguidesound() throws Exception{
new ResumableSub_PlayGuideSound(null).resume(processBA, null);
}
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.drinksection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.drinksection parent;
String _ssound = "";

// State machine with a try/catch region (states 3-13, handler at 15) that plays the section hint.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return ;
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
if (parent.mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
;}if (true) break;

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
// A 100 ms pause comes before the hint loads; resume then continues at state 17.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,((int) (100)));
this.state = 17;
return;

case 17:
this.state = 13;
// Built like the done voice path, but naming hint_<section>.mp3.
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
anywheresoftware.b4a.keywords.Common.LogImpl("243515916",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } catch (Exception e0) {
            // Outside the protected states, catchState is 0 and the exception propagates. Inside
            // them, control moves to the handler state and the exception is recorded for
            // LastException.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
    }
}
}
/**
 * Close button on the checklist; it finishes the activity at once instead of waiting for
 * LevelComplete's timer.
 */
public static String  _imgclosechecklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}

/**
 * Creates a pool of up to 5 streams and stores the load ids for the drop, put and level-complete
 * sounds. On failure, ids not yet assigned keep the 0 set by _globals, and the error is logged.
 */
public static String  _initsounds() throws Exception{
try {
mostCurrent._sp.Initialize((int) (5));
_intdrop = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\pop.wav");
_intput = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\put_2.mp3");
_intlevelcomplete = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\level_complete.mp3");
} 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("243450380",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Runs when the AdMob banner with event prefix BannerAd fails to load. A Tapsell banner takes its
 * place, on the right when the ad type is 4 and centered otherwise.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}

public static String  _showbannerads() throws Exception{
try {
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
// Screens smaller than the starter threshold get a single centered banner; larger ones get one or
// two banners depending on the ad type.
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
// switchObjectToInt returns the ad type's position in the list 1,2,3,5,7,4,6. Types 1, 2, 3, 5 and
// 7 give Tapsell banners on the left and right, type 4 gives Tapsell left plus AdMob right, type 6
// gives one centered AdMob banner, and any other value falls to the default.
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
 };
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("244695589",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

public static String  _showadmobbannerad(String _spos) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner = null;
int[] _o = null;
try {
_banner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
// The helper returns left, top, width and height in that order, as AddView uses them below.
_o = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_spos);
// Only the center position uses the smart banner size; any other position gets the standard banner
// size.
switch (BA.switchObjectToInt(_spos,"center")) {
case 0: {
_banner.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_banner.SIZE_SMART_BANNER);
 break; }
default: {
_banner.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,_banner.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_banner.getObject()),_o[(int) (0)],_o[(int) (1)],_o[(int) (2)],_o[(int) (3)]);
_banner.LoadAd();
} 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("244826643",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

public static String  _showtapsellbannerad(String _spos) throws Exception{
ir.tapsell.sdk.b4a.Tapsell _tapsell = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbanner = null;
String _stoken = "";
int _left = 0;
try {
_tapsell = new ir.tapsell.sdk.b4a.Tapsell();
_tapsell.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_pnlbanner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbanner.Initialize(mostCurrent.activityBA,"");
_stoken = mostCurrent._starter._tapsellbannertoken;
// Banners are 320 by 50 dip along the bottom edge. On a 1000 px wide screen at density 2 the
// banner is 640 px wide, so center gives left 180 and right gives left 360.
switch (BA.switchObjectToInt(_spos,"left","center","right")) {
case 0: {
_left = (int) (0);
 break; }
case 1: {
_left = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
 break; }
case 2: {
// The right-hand banner uses a second token.
_stoken = mostCurrent._starter._tapsellbannertoken2;
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
 break; }
default: {
_left = (int) (0);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_pnlbanner.getObject()),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tapsell.fillBannerAd(_pnlbanner.getObject(),_stoken,(int) (1));
} 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("244761119",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Allocates every per-activity object before activity_create. It runs on each creation, so box
 * counts restart at zero and new wrappers replace those of a former instance.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[(int) (4)];
{
int d0 = mostCurrent._rect.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._rect[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
}
;
mostCurrent._pnlbox = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int d0 = mostCurrent._pnlbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlbox[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._imgboxback = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgboxback.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgboxback[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pnlboxitemholder = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int d0 = mostCurrent._pnlboxitemholder.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlboxitemholder[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._imgboxfront = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgboxfront.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgboxfront[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// Eight drink kinds; set before _bmpdrink below because it sizes that array.
_intitemcount = (int) (8);
_intiteminbox = new int[(int) (4)];
;
mostCurrent._clsitem = new com.weldelia.kiddosinsupermarket.clsfloatingwindow();
mostCurrent._bmpdrink = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_intitemcount];
{
int d0 = mostCurrent._bmpdrink.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpdrink[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._lstitemstoshow = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mpselecteditem = new anywheresoftware.b4a.objects.collections.Map();
// Built as four rows of four wrappers.
mostCurrent._imgdrink = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)][];
{
int d0 = mostCurrent._imgdrink.length;
int d1 = (int) (4);
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgdrink[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper[d1];
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._imgdrink[i0][i1] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
}
;
mostCurrent._imgdropdrink = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgflash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpflash = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (3)];
{
int d0 = mostCurrent._bmpflash.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpflash[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._animflashblink = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intput = 0;
_intdrop = 0;
_intlevelcomplete = 0;
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// The section string is parsed as a double and truncated, so "3" gives 3.
_currentsection = (int) (Double.parseDouble(mostCurrent._starter._drink_section));
return "";
}
}
