/*
 * Runs one supermarket section as a full-screen Android activity whose first segment is built only
 * after the root layout has been measured. The scene is a panel two screens wide: each segment
 * fills its shelf with draggable clsfloatingwindow items, and the order paper shows three items
 * with counts of 1 to 3. Dropping an item on the docking rectangle over the trolly basket calls
 * After_Dock, and dragging it out calls After_Undock; both keep _mpcurrent in step and call
 * CheckWin. CheckWin ticks finished order lines and, once every line matches _mporder, scrolls to
 * the next segment or runs LevelComplete. Subs that wait are BA.ResumableSub state machines, and
 * the static subs reach the views through mostCurrent.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.velrilix.VelriLix;

import flm.b4a.animationplus.AnimationDrawable;
import flm.b4a.animationplus.AnimationPlusWrapper;

import ir.tapsell.sdk.b4a.Tapsell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the B4A runtime can route menu items and events through it, while
 * every static sub below reaches this instance's views only through mostCurrent.
 */
public class fruitsection extends Activity implements B4AActivity{
	/**
	 * Points at the instance that was created or resumed most recently. onCreate and onResume set
	 * it, and onPause clears it unless dontPause is set. Deferred runnables compare against it so
	 * that work meant for a replaced instance is dropped.
	 */
	public static fruitsection mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, which stops further polls; each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * sub as firsttime, which decides whether the guide hint plays.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances; the static subs
	 * raise events and record exceptions through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity as paused.
     */
    public static boolean dontPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its subs; later
        // instances reuse it and instead finish any earlier instance that paused without
        // finishing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket",
                    "com.weldelia.kiddosinsupermarket.fruitsection");
            processBA.loadHtSubs(this.getClass());
            // Stores the display density that BALayout uses to scale dip values.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fruitsection).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, so the title is removed and full screen
        // is set here, matching fullScreen and includeTitle.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the shared reference to any earlier activity BA until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Every size in the scene is a percentage of the real screen, so creation continues only
        // after the first measured layout.
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and the first poll is scheduled here, 5 ms later,
        // only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
     * size into the layout params and calls afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // onPause clears mostCurrent, so a poll that outlives its activity stops here.
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the measured pixel size so later percentage layout uses
            // these numbers.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity BA, then raises globals, activity_create and activity_resume in that
     * order; the mostCurrent checks keep a replaced instance from running them.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket",
                "com.weldelia.kiddosinsupermarket.fruitsection");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new view tree.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL once per process and CREATE with this
        // instance's objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.fruitsection",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then initializeGlobals runs _globals, which creates every
        // wrapper that _activity_create initializes; reversing the order would leave those fields
        // null.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (fruitsection) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so later instances pass false to activity_create.
        isFirst = false;
        // activity_create may have finished or replaced this activity, so resume runs only if it
        // is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fruitsection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on and is called by reflection, so the menu is
        // rebuilt with any items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items before the menu exists; onCreateOptionsMenu adds them in insertion
     * order.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive its clicks.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The argument 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked
                        // addToBar appear on the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul, so a tap raises eventname_click in the form
            // used for sub lookup.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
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
        // The focus event is raised only if its sub exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises eventName_click with the item title as sender when a menu item is tapped, and always
     * reports the click as handled.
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
         * Returns this class; _fillfruits passes it as the last argument of each clsfloatingwindow
         * _initialize call.
         */
        public static Class<?> getObject() {
		return fruitsection.class;
	}
    /**
     * These two fields cache the subExists lookups for activity_keypress and activity_keyup; each
     * is filled on the first key event that needs it.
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
			// On API 18 and above the back key is consumed at once, and activity_keypress runs
			// later from the handler instead of inside the key dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key. A false
	 * result finishes the activity for the back key and returns false for any other key, so
	 * onKeyDown passes that key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the pause came before afterFirstLayout, so there is nothing to
        // notify.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fruitsection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fruitsection) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, mostCurrent and the running state are kept, so deferred work still
        // targets this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance once an instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again, so static subs and deferred runnables target this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, so it runs after the platform
        	// finishes onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the resuming activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            fruitsection current = mostCurrent;
            // A pause or a newer instance since the message was posted makes it stale.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fruitsection) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result first; the hook then gets only the two codes, without
		// the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs the _globals sub, which creates fresh objects for the instance in
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
	public void onRequestPermissionsResult(int requestCode, 
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			// The second value of o is true only for PERMISSION_GRANTED, so each permission's
			// event carries its name and a yes-or-no grant.
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Index of this section among the game's sections, parsed in _globals from starter._fruit_section.
 * It picks the hint and done clips and the checklist tick in LevelComplete.
 */
public static int _currentsection = 0;
/**
 * Number of item images per segment, set to {8, 7} in _globals; _getitemstodisplay draws item
 * numbers from 0 to this count minus one.
 */
public static int[] _intallitemcount = null;
/**
 * Segment now on screen, 0 or 1. _fillfruits, _getclsplace and CheckWin read it, and CheckWin
 * advances it.
 */
public static int _intcurrentsegment = 0;
/**
 * Sound ids of the three happy clips; one is picked at random on a win.
 */
public static int[] _inthappy = null;
/**
 * How many distinct items go on the shelf in each segment, set to 6.
 */
public static int _intitemcount = 0;
public static int _intlevelcomplete = 0;
/**
 * The _int...sound fields and _intwrong, _intwalk and _intlevelcomplete hold sound ids from
 * _sp.Load. _inttoomuchitemsoundid and _intwrongitemsoundid instead hold the stream id of the last
 * play of their clip, so the next play can pause it.
 */
public static int _intputsound = 0;
public static int _intticksound = 0;
public static int _inttoomuchitemsound = 0;
public static int _inttoomuchitemsoundid = 0;
/**
 * Number of segments, 2. It sets the width of pnlscrollable and tells CheckWin which segment is
 * last.
 */
public static int _inttotalsegment = 0;
public static int _intwalk = 0;
public static int _intwrong = 0;
public static int _intwrongitemsound = 0;
public static int _intwrongitemsoundid = 0;
public LayoutValues _lv = null;
/**
 * Full-screen root panel holding the scrolling scene, the order paper, ad panels and, after a
 * level, the checklist overlay.
 */
public PanelWrapper _pnltotal = null;
/**
 * Panel _inttotalsegment screens wide holding the backgrounds, shelf panels and trolly; it slides
 * one screen width left for each new segment.
 */
public PanelWrapper _pnlscrollable = null;
/**
 * Docking rectangle over the trolly basket, given to every shelf item in _fillfruits.
 */
public CanvasWrapper.RectWrapper _rect = null;
/**
 * Basket area where accepted items are drawn, stacked between the back and front trolly images.
 */
public PanelWrapper _pnltrollyinside = null;
public ImageViewWrapper _imgtrollyfront = null;
/**
 * Holds the trolly and the customer. It lives inside pnlscrollable and moves one screen width
 * right with each _movetrolly.
 */
public PanelWrapper _pnltrollyholder = null;
/**
 * One shelf panel per segment, each one screen wide at x = segment × 100%.
 */
public PanelWrapper[] _pnlsection = null;
/**
 * Draggable shelf items for the current segment, rebuilt by _fillfruits.
 */
public clsfloatingwindow[] _clsitem = null;
/**
 * Bitmaps of every item in the current segment, indexed by item number.
 */
public CanvasWrapper.BitmapWrapper[] _bmpitemonshelf = null;
/**
 * Order paper with three rows; each row has an item image, a count image and a tick that is shown
 * when that line is complete.
 */
public PanelWrapper _pnlorder = null;
public ImageViewWrapper[] _imgitemonorder = null;
public ImageViewWrapper[] _imgcounteronorder = null;
public ImageViewWrapper[] _imgordertick = null;
public VelriLix _glide = null;
/**
 * _mporder maps item number to ordered count, and _mpcurrent maps the same items, in the same
 * insertion order, to how many of each are in the basket.
 */
public Map _mporder = null;
public Map _mpcurrent = null;
/**
 * Item numbers chosen for the current shelf; the list position is the shelf place.
 */
public List _lstitemstodisplayindex = null;
public ImageViewWrapper _imgcostumer = null;
/**
 * Customer animations; whichever one is set as _imgcostumer's background is the one shown.
 */
public AnimationDrawable _animkidblink = null;
public AnimationDrawable _animkidsad = null;
public AnimationDrawable _animkidhappy = null;
public AnimationDrawable _animkidwalk = null;
/**
 * Checklist tick views for sections 0 to 7, gathered in LevelComplete after the checklist layout
 * loads.
 */
public ImageViewWrapper _imgtick_0 = null;
public ImageViewWrapper _imgtick_1 = null;
public ImageViewWrapper _imgtick_2 = null;
public ImageViewWrapper _imgtick_3 = null;
public ImageViewWrapper _imgtick_4 = null;
public ImageViewWrapper _imgtick_5 = null;
public ImageViewWrapper _imgtick_6 = null;
public ImageViewWrapper _imgtick_7 = null;
/**
 * Sound pool for short effects. It is rebuilt by _initsounds on every create and released when the
 * user closes the section.
 */
public SoundPoolWrapper _sp = null;
/**
 * Player for spoken guide clips: the hint on first create and the done clip on level completion.
 */
public MediaPlayerWrapper _mpguidevoice = null;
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
 * Initializes the shared maps and list, loads the sounds, builds the scene and places ads, and
 * plays the guide hint only on the first create of the process. _globals must already have run so
 * that these wrappers exist.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The screen width and height read here size every bitmap sample below.
mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._mporder.Initialize();
mostCurrent._mpcurrent.Initialize();
mostCurrent._lstitemstodisplayindex.Initialize();
_initsounds();
_createui();
_initads();
if (_firsttime) {
_playguidesound();
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// The guide voice is stopped only when it is audible; when muted, it is never started.
if (Common.Not(starter._mute) && mostCurrent._mpguidevoice.IsInitialized()
        && mostCurrent._mpguidevoice.IsPlaying()) {
mostCurrent._mpguidevoice.Stop();
}
// The sound pool is released when the user closes the section; the next create loads a new one.
if (_userclosed) {
mostCurrent._sp.Release();
}
} catch (Exception e) {
// Errors are logged and not rethrown, so a sound failure does not interrupt the pause.
processBA.setLastException(e);
Common.LogImpl("245219847", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds one to the basket count of an ordered item. After_Dock calls it only for items that
 * _isiteminlist accepted, so _setorder has already stored the key.
 */
public static String  _additemtobox(int _item) throws Exception{
int _count = (int) BA.ObjectToNumber(mostCurrent._mpcurrent.Get(_item));
mostCurrent._mpcurrent.Put(_item, _count + 1);
return "";
}
/**
 * Draws a copy of the dropped item in the basket at a random offset of 0 to just under 5% of the
 * screen on each axis. The copy is sized like the item's place 0, variant 0 slot, and the size
 * depends only on segment and item.
 */
public static String  _addtotrolly(int _item) throws Exception{
List _place = _getclsplace(0, 0, _item);
ImageViewWrapper _img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA, "");
_img.setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
_img.setBitmap(mostCurrent._bmpitemonshelf[_item].getObject());
mostCurrent._pnltrollyinside.AddView(_img.getObject(),
        Common.Rnd(0, Common.PerXToCurrent(5.0F, mostCurrent.activityBA)),
        Common.Rnd(0, Common.PerYToCurrent(5.0F, mostCurrent.activityBA)),
        (int) BA.ObjectToNumber(_place.Get(2)),
        (int) BA.ObjectToNumber(_place.Get(3)));
return "";
}
/**
 * Called by a shelf item when it docks on the basket rectangle; the work runs in
 * ResumableSub_After_Dock because that sub sleeps.
 */
public static void  _after_dock(clsfloatingwindow _window, CanvasWrapper.RectWrapper _dockrect) throws Exception{
new ResumableSub_After_Dock(null, _window, _dockrect).resume(processBA, null);
}
public static String  _after_move(clsfloatingwindow _window) throws Exception{
return "";
}
/**
 * After_Stick is registered as a listener in _fillfruits but needs no action.
 */
public static String  _after_stick(clsfloatingwindow _window, int _side) throws Exception{
return "";
}
/**
 * Runs when an item is dragged back out of the basket area: the basket count drops by one and
 * CheckWin evaluates the order again.
 */
public static String  _after_undock(clsfloatingwindow _window) throws Exception{
try {
_removeitemfrombox((int) BA.ObjectToNumber(_window._gettag()));
_checkwin();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("246465032", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * End of the scroll started in _startnextsection. The animation does not persist, so the panel's
 * left is moved one screen width by hand; for example, left 0 becomes -100% of the width, which
 * shows segment 1.
 */
public static String  _animmove_animationend() throws Exception{
mostCurrent._pnlscrollable.setLeft(mostCurrent._pnlscrollable.getLeft()
        - Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
return "";
}
/**
 * End of the walk started in _movetrolly. The holder keeps its moved place by shifting left one
 * screen width, the customer goes back to blinking, and the current shelf panel is raised above
 * the trolly so its items draw on top.
 */
public static String  _animmovetolly_animationend() throws Exception{
mostCurrent._pnltrollyholder.setLeft(mostCurrent._pnltrollyholder.getLeft()
        + Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
mostCurrent._animkidwalk.Stop();
mostCurrent._imgcostumer.setBackground(mostCurrent._animkidblink.getObject());
mostCurrent._animkidblink.Start();
try {
// After the last segment's walk the index still names the last segment; the bound check only
// guards against an index past the array.
if (_intcurrentsegment < mostCurrent._pnlsection.length) {
mostCurrent._pnlsection[_intcurrentsegment].BringToFront();
}
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("247185938", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * When an AdMob banner fails, a Tapsell banner takes its place: on the right when _intadtype is 4,
 * otherwise centered.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
if (main._intadtype == 4) {
_showtapsellbannerad("right");
} else {
_showtapsellbannerad("center");
}
return "";
}
/**
 * Compares basket counts with the order inside ResumableSub_CheckWin, which may sleep between
 * steps.
 */
public static void  _checkwin() throws Exception{
new ResumableSub_CheckWin(null).resume(processBA, null);
}
/**
 * Builds four frame animations from char assets sampled to a third of the screen size. Blink shows
 * normal for 1500 ms, then blink for 200 ms. Walk cycles five frames of 200 ms each, happy
 * alternates two frames twice, and sad is one 1000 ms frame.
 */
public static String  _createcustomeranim() throws Exception{
int _w = (int) (mostCurrent._lv.Width / 3.0);
int _h = (int) (mostCurrent._lv.Height / 3.0);
mostCurrent._animkidblink.Initialize();
mostCurrent._animkidblink.AddFrame(Common.LoadBitmapSample(File.getDirAssets(), "char/normal.webp", _w, _h).getObject(), 1500);
mostCurrent._animkidblink.AddFrame(Common.LoadBitmapSample(File.getDirAssets(), "char/blink.webp", _w, _h).getObject(), 200);
mostCurrent._animkidwalk.Initialize();
for (int _i = 0; _i <= 4; _i++) {
mostCurrent._animkidwalk.AddFrame(Common.LoadBitmapSample(File.getDirAssets(),
        "char/walk_" + BA.NumberToString(_i) + ".webp", _w, _h).getObject(), 200);
}
mostCurrent._animkidhappy.Initialize();
mostCurrent._animkidhappy.AddFrame(Common.LoadBitmapSample(File.getDirAssets(),
        "char/happy_" + BA.NumberToString(0) + ".webp", _w, _h).getObject(), 200);
mostCurrent._animkidhappy.AddFrame(Common.LoadBitmapSample(File.getDirAssets(),
        "char/happy_" + BA.NumberToString(1) + ".webp", _w, _h).getObject(), 200);
mostCurrent._animkidhappy.AddFrame(Common.LoadBitmapSample(File.getDirAssets(),
        "char/happy_" + BA.NumberToString(0) + ".webp", _w, _h).getObject(), 200);
mostCurrent._animkidhappy.AddFrame(Common.LoadBitmapSample(File.getDirAssets(),
        "char/happy_" + BA.NumberToString(1) + ".webp", _w, _h).getObject(), 200);
mostCurrent._animkidsad.Initialize();
mostCurrent._animkidsad.AddFrame(Common.LoadBitmapSample(File.getDirAssets(), "char/sad.webp", _w, _h).getObject(), 1000);
return "";
}
/**
 * Builds the order paper near the right edge with three rows; each row moves down 15.1% of the
 * screen height and right 0.5% of the width. Example: row 2's item image sits 0.5×2 + 2.8 = 3.8%
 * across and 15.1×2 + 7.5 = 37.7% down inside the paper.
 */
public static String  _createpanelorder() throws Exception{
BA ba = mostCurrent.activityBA;
mostCurrent._pnlorder.Initialize(ba, "");
mostCurrent._pnlorder.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "fruit_section/paper.webp",
        (int) (mostCurrent._lv.Width / 3.0), (int) (mostCurrent._lv.Height / 2.0)).getObject());
mostCurrent._pnltotal.AddView(mostCurrent._pnlorder.getObject(),
        Common.PerXToCurrent(75.4F, ba), Common.PerYToCurrent(10.7F, ba),
        Common.PerXToCurrent(23.3F, ba), Common.PerYToCurrent(58.2F, ba));
// One tick bitmap is decoded and shared by all three tick views.
CanvasWrapper.BitmapWrapper _bmptick = new CanvasWrapper.BitmapWrapper();
_bmptick.InitializeSample(File.getDirAssets(), "fruit_section/tick.webp",
        (int) (mostCurrent._lv.Width / 3.0), (int) (mostCurrent._lv.Height / 3.0));
for (int _i = 0; _i <= mostCurrent._imgitemonorder.length - 1; _i++) {
mostCurrent._imgitemonorder[_i].Initialize(ba, "imgItemOnOrder");
mostCurrent._imgitemonorder[_i].setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
mostCurrent._imgordertick[_i].Initialize(ba, "");
mostCurrent._imgordertick[_i].setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
mostCurrent._imgordertick[_i].setBitmap(_bmptick.getObject());
// Ticks stay hidden until CheckWin finds that row's count complete.
mostCurrent._imgordertick[_i].setVisible(false);
mostCurrent._imgcounteronorder[_i].Initialize(ba, "");
mostCurrent._imgcounteronorder[_i].setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
mostCurrent._pnlorder.AddView(mostCurrent._imgitemonorder[_i].getObject(),
        Common.PerXToCurrent(0.5F, ba) * _i + Common.PerXToCurrent(2.8F, ba),
        Common.PerYToCurrent(15.1F, ba) * _i + Common.PerYToCurrent(7.5F, ba),
        Common.PerXToCurrent(6.8F, ba), Common.PerYToCurrent(14.0F, ba));
mostCurrent._pnlorder.AddView(mostCurrent._imgcounteronorder[_i].getObject(),
        Common.PerXToCurrent(0.5F, ba) * _i + Common.PerXToCurrent(11.9F, ba),
        Common.PerYToCurrent(15.1F, ba) * _i + Common.PerYToCurrent(10.1F, ba),
        Common.PerXToCurrent(4.1F, ba), Common.PerYToCurrent(8.9F, ba));
mostCurrent._pnlorder.AddView(mostCurrent._imgordertick[_i].getObject(),
        Common.PerXToCurrent(0.5F, ba) * _i + Common.PerXToCurrent(16.7F, ba),
        Common.PerYToCurrent(9.0F, ba) + Common.PerYToCurrent(15.1F, ba) * _i,
        Common.PerXToCurrent(5.7F, ba), Common.PerYToCurrent(9.0F, ba));
}
return "";
}
/**
 * Stacks the trolly back, the basket panel, the trolly front and the customer inside the holder,
 * so items added to the basket appear between back and front.
 */
public static String  _createtrolly() throws Exception{
BA ba = mostCurrent.activityBA;
ImageViewWrapper _imgtrollyback = new ImageViewWrapper();
_imgtrollyback.Initialize(ba, "");
_imgtrollyback.setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
_imgtrollyback.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "fruit_section/trolly_back.webp",
        (int) (mostCurrent._lv.Width / 3.0), (int) (mostCurrent._lv.Height / 3.0)).getObject());
mostCurrent._imgcostumer.Initialize(ba, "");
mostCurrent._imgcostumer.setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
mostCurrent._pnltrollyinside.Initialize(ba, "");
mostCurrent._imgtrollyfront.Initialize(ba, "");
mostCurrent._imgtrollyfront.setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
mostCurrent._imgtrollyfront.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "fruit_section/trolly_front.webp",
        (int) (mostCurrent._lv.Width / 3.0), (int) (mostCurrent._lv.Height / 3.0)).getObject());
mostCurrent._pnltrollyholder.AddView(_imgtrollyback.getObject(),
        Common.PerXToCurrent(12.4F, ba), Common.PerYToCurrent(25.3F, ba),
        Common.PerXToCurrent(23.7F, ba), Common.PerYToCurrent(30.8F, ba));
mostCurrent._pnltrollyholder.AddView(mostCurrent._pnltrollyinside.getObject(),
        Common.PerXToCurrent(18.7F, ba), Common.PerYToCurrent(30.8F, ba),
        Common.PerXToCurrent(14.6F, ba), Common.PerYToCurrent(15.8F, ba));
mostCurrent._pnltrollyholder.AddView(mostCurrent._imgtrollyfront.getObject(),
        Common.PerXToCurrent(12.4F, ba), Common.PerYToCurrent(25.3F, ba),
        Common.PerXToCurrent(23.7F, ba), Common.PerYToCurrent(30.8F, ba));
// The customer starts 3.3% of the width left of the holder's edge.
mostCurrent._pnltrollyholder.AddView(mostCurrent._imgcostumer.getObject(),
        -Common.PerXToCurrent(3.3F, ba), Common.PerYToCurrent(7.2F, ba),
        Common.PerXToCurrent(21.9F, ba), Common.PerYToCurrent(47.4F, ba));
// The animations must be built before the blink is set as the customer's background and started.
_createcustomeranim();
mostCurrent._imgcostumer.setBackground(mostCurrent._animkidblink.getObject());
mostCurrent._animkidblink.Start();
return "";
}
/**
 * Builds the view tree, then fills the first segment and starts the trolly walk. The order
 * matters: _fillnextsegment needs the section panels and _rect, and _movetrolly needs the trolly
 * views.
 */
public static String  _createui() throws Exception{
BA ba = mostCurrent.activityBA;
mostCurrent._pnltotal.Initialize(ba, "");
mostCurrent._activity.AddView(mostCurrent._pnltotal.getObject(), 0, 0,
        Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
mostCurrent._pnlscrollable.Initialize(ba, "");
// With _inttotalsegment = 2, the scrolling panel is twice the screen width, one screen per
// segment.
mostCurrent._pnltotal.AddView(mostCurrent._pnlscrollable.getObject(), 0, 0,
        _inttotalsegment * Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
// Two background panels, one for each segment screen, loaded from back_0 and back_1.
PanelWrapper[] _pnlback = new PanelWrapper[2];
for (int _i = 0; _i < 2; _i++) {
_pnlback[_i] = new PanelWrapper();
}
for (int _i = 0; _i <= 1; _i++) {
_pnlback[_i].Initialize(ba, "");
_pnlback[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),
        "fruit_section/back_" + BA.NumberToString(_i) + ".webp",
        mostCurrent._lv.Width, mostCurrent._lv.Height).getObject());
mostCurrent._pnlscrollable.AddView(_pnlback[_i].getObject(),
        Common.PerXToCurrent(100.0F, ba) * _i, Common.PerYToCurrent(0.0F, ba),
        Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
}
mostCurrent._pnltrollyholder.Initialize(ba, "");
// The holder starts one screen width left of the visible area; the first _movetrolly walks it to x
// = 0.
mostCurrent._pnlscrollable.AddView(mostCurrent._pnltrollyholder.getObject(),
        -Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(35.0F, ba),
        Common.PerXToCurrent(40.0F, ba), Common.PerYToCurrent(65.0F, ba));
// Section panels are added after the holder, so they start above it in drawing order.
for (int _i = 0; _i <= mostCurrent._pnlsection.length - 1; _i++) {
mostCurrent._pnlsection[_i].Initialize(ba, "");
mostCurrent._pnlscrollable.AddView(mostCurrent._pnlsection[_i].getObject(),
        Common.PerXToCurrent(100.0F, ba) * _i, Common.PerYToCurrent(0.0F, ba),
        Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
}
// docking area over the trolly basket
mostCurrent._rect.Initialize(Common.PerXToCurrent(18.7F, ba), Common.PerYToCurrent(65.8F, ba),
        Common.PerXToCurrent(18.7F, ba) + Common.PerXToCurrent(14.6F, ba),
        Common.PerYToCurrent(65.8F, ba) + Common.PerYToCurrent(15.8F, ba));
// The rectangle's bounds, 18.7% to 33.3% across and 65.8% to 81.6% down, match the basket panel
// once the holder sits at left 0: the holder's top of 35% plus the basket's top of 30.8% gives
// 65.8%.
_createtrolly();
_createpanelorder();
_fillnextsegment();
_movetrolly();
return "";
}
/**
 * Entering the dock area needs no action; the decision is made in After_Dock.
 */
public static String  _entering_dock(clsfloatingwindow _window, CanvasWrapper.RectWrapper _dockrect) throws Exception{
return "";
}
/**
 * Loads the current segment's item bitmaps and creates the copies of each chosen item: 5 per item
 * in segment 0 and 3 in segment 1, so 6 items give 30 or 18 windows. Each window gets tag = item
 * number and tag2 = shelf place, which After_Dock, After_Undock and _itemout read back.
 */
public static String  _fillfruits() throws Exception{
BA ba = mostCurrent.activityBA;
// Every item of the segment is loaded, not only the six on show, so the array index equals the
// item number.
mostCurrent._bmpitemonshelf = new CanvasWrapper.BitmapWrapper[_intallitemcount[_intcurrentsegment]];
for (int _i = 0; _i < mostCurrent._bmpitemonshelf.length; _i++) {
mostCurrent._bmpitemonshelf[_i] = new CanvasWrapper.BitmapWrapper();
}
for (int _i = 0; _i <= mostCurrent._bmpitemonshelf.length - 1; _i++) {
mostCurrent._bmpitemonshelf[_i].InitializeSample(File.getDirAssets(),
        "fruit_section/item_" + BA.NumberToString(_intcurrentsegment) + "_" + BA.NumberToString(_i) + ".webp",
        (int) (mostCurrent._lv.Width / 3.0), (int) (mostCurrent._lv.Height / 3.0));
}
// number of copies shown per item in each segment
int[] _copies = {5, 3};
// The copies per segment must not exceed the variant cases in _getclsplace: 5 for segment 0 and 3
// for segment 1.
mostCurrent._clsitem = new clsfloatingwindow[_intitemcount * _copies[_intcurrentsegment]];
for (int _i = 0; _i < mostCurrent._clsitem.length; _i++) {
mostCurrent._clsitem[_i] = new clsfloatingwindow();
}
int _index = 0;
for (int _place = 0; _place <= _intitemcount - 1; _place++) {
int _item = (int) BA.ObjectToNumber(mostCurrent._lstitemstodisplayindex.Get(_place));
for (int _variant = 0; _variant <= _copies[_intcurrentsegment] - 1; _variant++) {
clsfloatingwindow _window = mostCurrent._clsitem[_index];
// Each window is created at the bottom edge as a 10% square, then resized and moved to its shelf
// spot below.
_window._initialize(ba, mostCurrent._pnlsection[_intcurrentsegment], 0,
        Common.PerYToCurrent(100.0F, ba), Common.PerXToCurrent(10.0F, ba),
        Common.PerYToCurrent(10.0F, ba), getObject());
_window._enabletitlebar(false);
_window._stillvisible = Common.PerXToCurrent(5.0F, ba);
_window._touchslop = 0;
_window._setonsticklistener("After_Stick");
_window._setonenterdockarealistener("Entering_Dock");
_window._setondocklistener("After_Dock");
_window._setonundocklistener("After_Undock");
BitmapDrawable _drawable = new BitmapDrawable();
_drawable.Initialize(mostCurrent._bmpitemonshelf[_item].getObject());
_window._setbackground(_drawable.getObject());
_window._setenableresizeafterdock(false);
_window._settag(_item);
_window._settag2(_place);
_window._adddockingarea(mostCurrent._rect);
_window._setdocknum(-1);
List _placeinfo = _getclsplace(_place, _variant, _item);
_window._resize((int) BA.ObjectToNumber(_placeinfo.Get(2)), (int) BA.ObjectToNumber(_placeinfo.Get(3)));
_window._move((int) BA.ObjectToNumber(_placeinfo.Get(0)), (int) BA.ObjectToNumber(_placeinfo.Get(1)), true);
// Each copy is tilted by a random whole angle from -20 to 19 degrees, since Rnd's upper bound is
// exclusive.
_setrotation((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _window._aspanel().getObject()), Common.Rnd(-20, 20));
_index++;
}
}
return "";
}
/**
 * Picks new items, rebuilds the shelf and sets a new order for _intcurrentsegment; callers must
 * change the segment before calling it.
 */
public static String  _fillnextsegment() throws Exception{
mostCurrent._lstitemstodisplayindex.Clear();
mostCurrent._lstitemstodisplayindex = _getitemstodisplay();
_fillfruits();
_setorder();
return "";
}
// returns left, top, width and height of an item copy on the shelf
public static List  _getclsplace(int _place, int _variant, int _item) throws Exception{
// Places 0 to 2 form the upper row at 11.3% down, and places 3 to 5 the lower row at 35%. The
// column is place mod 3, spaced 17.3% apart from 18.3%. Example: place 4 gives top 35% and left
// 18.3 + 17.3 = 35.6%, and the item and variant offset is then added.
BA ba = mostCurrent.activityBA;
int _top;
if (_place < 3) {
_top = Common.PerYToCurrent(11.3F, ba);
} else {
_top = Common.PerYToCurrent(35.0F, ba);
}
int _left = Common.PerXToCurrent(18.3F, ba) + Common.PerXToCurrent(17.3F, ba) * (_place % 3);
int[] _offset = new int[2];
List _list = new List();
_list.Initialize();
// Each segment and item pair has its own variant offsets and one size for all its variants. An
// item without a case leaves the list empty, and a variant without a case keeps the offset at 0,
// 0.
if (_intcurrentsegment == 0) {
switch (_item) {
case 0:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(0.9F, ba), Common.PerYToCurrent(1.3F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(9.4F, ba), Common.PerYToCurrent(1.0F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(5.1F, ba), Common.PerYToCurrent(3.3F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(8.8F, ba), Common.PerYToCurrent(8.8F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(1.5F, ba), Common.PerYToCurrent(9.2F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(7.4F, ba), Common.PerYToCurrent(13.3F, ba)}));
break;
case 1:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(1.1F, ba), Common.PerYToCurrent(2.1F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(9.5F, ba), Common.PerYToCurrent(2.1F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(4.6F, ba), Common.PerYToCurrent(6.9F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(1.1F, ba), Common.PerYToCurrent(6.9F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(9.4F, ba), Common.PerYToCurrent(9.2F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(6.9F, ba), Common.PerYToCurrent(11.3F, ba)}));
break;
case 2:
switch (_variant) {
case 0: _offset = new int[]{-Common.PerXToCurrent(0.3F, ba), -Common.PerYToCurrent(1.2F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(6.9F, ba), Common.PerYToCurrent(0.6F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(0.0F, ba), Common.PerYToCurrent(1.8F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(6.5F, ba), Common.PerYToCurrent(1.9F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(2.8F, ba), Common.PerYToCurrent(2.4F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(10.5F, ba), Common.PerYToCurrent(21.8F, ba)}));
break;
case 3:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(2.3F, ba), -Common.PerYToCurrent(1.5F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(0.0F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(5.3F, ba), Common.PerYToCurrent(0.3F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(1.1F, ba), Common.PerYToCurrent(3.3F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(6.5F, ba), Common.PerYToCurrent(3.3F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(10.7F, ba), Common.PerYToCurrent(20.6F, ba)}));
break;
case 4:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(1.4F, ba), -Common.PerYToCurrent(0.4F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(5.0F, ba), -Common.PerYToCurrent(0.3F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(8.7F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(1.5F, ba), Common.PerYToCurrent(5.0F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(7.1F, ba), Common.PerYToCurrent(5.6F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(7.3F, ba), Common.PerYToCurrent(17.8F, ba)}));
break;
case 5:
switch (_variant) {
case 0: _offset = new int[]{-Common.PerXToCurrent(1.5F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(1.3F, ba), Common.PerYToCurrent(2.6F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(4.8F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(0.0F, ba), Common.PerYToCurrent(6.5F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(4.8F, ba), Common.PerYToCurrent(6.1F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(12.6F, ba), Common.PerYToCurrent(17.4F, ba)}));
break;
case 6:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(0.0F, ba), Common.PerYToCurrent(1.8F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(9.6F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(5.8F, ba), Common.PerYToCurrent(1.8F, ba)}; break;
case 3: _offset = new int[]{Common.PerXToCurrent(2.1F, ba), Common.PerYToCurrent(9.2F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(7.4F, ba), Common.PerYToCurrent(9.2F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(7.4F, ba), Common.PerYToCurrent(14.7F, ba)}));
break;
case 7:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(4.5F, ba), -Common.PerYToCurrent(1.2F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(0.0F, ba), -Common.PerYToCurrent(2.6F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(7.4F, ba), Common.PerYToCurrent(1.1F, ba)}; break;
case 3: _offset = new int[]{-Common.PerXToCurrent(0.2F, ba), Common.PerYToCurrent(3.5F, ba)}; break;
case 4: _offset = new int[]{Common.PerXToCurrent(6.4F, ba), Common.PerYToCurrent(4.4F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(10.9F, ba), Common.PerYToCurrent(20.4F, ba)}));
break;
default:
break;
}
} else if (_intcurrentsegment == 1) {
// Segment 1 defines three variants per item, matching its three copies.
switch (_item) {
case 0:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(1.5F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 1: _offset = new int[]{-Common.PerXToCurrent(0.4F, ba), Common.PerYToCurrent(4.7F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(4.0F, ba), Common.PerYToCurrent(4.7F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(12.5F, ba), Common.PerYToCurrent(19.2F, ba)}));
break;
case 1:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(2.8F, ba), Common.PerYToCurrent(0.0F, ba)}; break;
case 1: _offset = new int[]{-Common.PerXToCurrent(1.0F, ba), Common.PerYToCurrent(1.8F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(5.6F, ba), Common.PerYToCurrent(3.1F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(11.7F, ba), Common.PerYToCurrent(20.8F, ba)}));
break;
case 2:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(1.8F, ba), Common.PerYToCurrent(3.1F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(8.7F, ba), Common.PerYToCurrent(3.1F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(4.9F, ba), Common.PerYToCurrent(8.5F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(7.7F, ba), Common.PerYToCurrent(13.2F, ba)}));
break;
case 3:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(0.7F, ba), Common.PerYToCurrent(1.7F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(7.4F, ba), Common.PerYToCurrent(1.7F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(4.2F, ba), Common.PerYToCurrent(7.9F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(9.5F, ba), Common.PerYToCurrent(14.3F, ba)}));
break;
case 4:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(3.7F, ba), -Common.PerYToCurrent(1.4F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(0.6F, ba), Common.PerYToCurrent(3.2F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(6.3F, ba), Common.PerYToCurrent(5.0F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(11.3F, ba), Common.PerYToCurrent(17.6F, ba)}));
break;
case 5:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(0.5F, ba), Common.PerYToCurrent(0.7F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(7.6F, ba), Common.PerYToCurrent(1.5F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(3.8F, ba), Common.PerYToCurrent(5.4F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(9.7F, ba), Common.PerYToCurrent(18.5F, ba)}));
break;
case 6:
switch (_variant) {
case 0: _offset = new int[]{Common.PerXToCurrent(1.1F, ba), Common.PerYToCurrent(4.0F, ba)}; break;
case 1: _offset = new int[]{Common.PerXToCurrent(7.2F, ba), Common.PerYToCurrent(5.8F, ba)}; break;
case 2: _offset = new int[]{Common.PerXToCurrent(2.6F, ba), Common.PerYToCurrent(10.9F, ba)}; break;
}
_list.AddAll(Common.ArrayToList(new int[]{_left + _offset[0], _top + _offset[1],
        Common.PerXToCurrent(9.2F, ba), Common.PerYToCurrent(10.3F, ba)}));
break;
default:
break;
}
}
return _list;
}
// picks _intitemcount distinct random items of the current segment
public static List  _getitemstodisplay() throws Exception{
int _allcount = _intallitemcount[_intcurrentsegment];
Map _map = new Map();
_map.Initialize();
// A repeated draw overwrites the same key, so the loop runs until _intitemcount distinct items
// exist. That count must not exceed the segment's item total, as with 6 of 8 or 6 of 7.
while (_map.getSize() < _intitemcount) {
_map.Put(Common.Rnd(0, _allcount), 0);
}
List _list = new List();
_list.Initialize();
// The list follows the map's key order, and that order becomes the shelf place order.
for (int _i = 0; _i <= _map.getSize() - 1; _i++) {
_list.Add(_map.GetKeyAt(_i));
}
return _list;
}
/**
 * Reads a view's rotation through JavaObject reflection; it is the counterpart of _setrotation.
 */
public static float  _getrotation(ConcreteViewWrapper _view) throws Exception{
return (float) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
        _view.getObject())).RunMethod("getRotation", (Object[]) Common.Null));
}
/**
 * Creates every wrapper and resets the game constants for the instance in mostCurrent; it runs
 * before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new LayoutValues();
mostCurrent._pnltotal = new PanelWrapper();
mostCurrent._pnlscrollable = new PanelWrapper();
mostCurrent._rect = new CanvasWrapper.RectWrapper();
mostCurrent._pnltrollyinside = new PanelWrapper();
mostCurrent._imgtrollyfront = new ImageViewWrapper();
mostCurrent._pnltrollyholder = new PanelWrapper();
_inttotalsegment = 2;
_intcurrentsegment = 0;
mostCurrent._pnlsection = new PanelWrapper[2];
for (int _i = 0; _i < mostCurrent._pnlsection.length; _i++) {
mostCurrent._pnlsection[_i] = new PanelWrapper();
}
// Empty arrays until _fillfruits sizes them for the segment.
mostCurrent._clsitem = new clsfloatingwindow[0];
mostCurrent._bmpitemonshelf = new CanvasWrapper.BitmapWrapper[0];
mostCurrent._pnlorder = new PanelWrapper();
// The three order-row arrays must have equal lengths, because _createpanelorder and _setorder
// index them together.
mostCurrent._imgitemonorder = new ImageViewWrapper[3];
for (int _i = 0; _i < mostCurrent._imgitemonorder.length; _i++) {
mostCurrent._imgitemonorder[_i] = new ImageViewWrapper();
}
mostCurrent._imgcounteronorder = new ImageViewWrapper[3];
for (int _i = 0; _i < mostCurrent._imgcounteronorder.length; _i++) {
mostCurrent._imgcounteronorder[_i] = new ImageViewWrapper();
}
mostCurrent._imgordertick = new ImageViewWrapper[3];
for (int _i = 0; _i < mostCurrent._imgordertick.length; _i++) {
mostCurrent._imgordertick[_i] = new ImageViewWrapper();
}
mostCurrent._glide = new VelriLix();
_intallitemcount = new int[]{8, 7};
_intitemcount = 6;
mostCurrent._mporder = new Map();
mostCurrent._mpcurrent = new Map();
mostCurrent._lstitemstodisplayindex = new List();
mostCurrent._imgcostumer = new ImageViewWrapper();
mostCurrent._animkidblink = new AnimationDrawable();
mostCurrent._animkidsad = new AnimationDrawable();
mostCurrent._animkidhappy = new AnimationDrawable();
mostCurrent._animkidwalk = new AnimationDrawable();
mostCurrent._imgtick_0 = new ImageViewWrapper();
mostCurrent._imgtick_1 = new ImageViewWrapper();
mostCurrent._imgtick_2 = new ImageViewWrapper();
mostCurrent._imgtick_3 = new ImageViewWrapper();
mostCurrent._imgtick_4 = new ImageViewWrapper();
mostCurrent._imgtick_5 = new ImageViewWrapper();
mostCurrent._imgtick_6 = new ImageViewWrapper();
mostCurrent._imgtick_7 = new ImageViewWrapper();
mostCurrent._sp = new SoundPoolWrapper();
_intputsound = 0;
_intwrong = 0;
_inthappy = new int[3];
_intticksound = 0;
_intwalk = 0;
_intlevelcomplete = 0;
mostCurrent._mpguidevoice = new MediaPlayerWrapper();
_intwrongitemsound = 0;
_intwrongitemsoundid = 0;
_inttoomuchitemsound = 0;
_inttoomuchitemsoundid = 0;
// starter._fruit_section holds a number as text; parsing it as a double and truncating gives the
// section index.
_currentsection = (int) Double.parseDouble(starter._fruit_section);
return "";
}
/**
 * Closing the checklist finishes the activity.
 */
public static String  _imgclosechecklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Banners are tried only when ads are enabled and a connection is found; a failure is only logged.
 */
public static String  _initads() throws Exception{
try {
if (starter._blshowad) {
if (cpublic._checkforinternet(mostCurrent.activityBA)) {
_showbannerads();
}
}
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("247448073", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
/**
 * Creates a pool of at most 5 simultaneous streams and loads every effect, keeping the returned
 * ids in the static fields. The two guide clips come from the language folder chosen by
 * starter._intlanguage.
 */
public static String  _initsounds() throws Exception{
try {
mostCurrent._sp.Initialize(5);
_intputsound = mostCurrent._sp.Load(File.getDirAssets(), "sound\\put.mp3");
_intwrong = mostCurrent._sp.Load(File.getDirAssets(), "sound\\wrong_0.wav");
for (int _i = 0; _i <= _inthappy.length - 1; _i++) {
_inthappy[_i] = mostCurrent._sp.Load(File.getDirAssets(), "sound\\kid_happy_" + BA.NumberToString(_i) + ".mp3");
}
_intticksound = mostCurrent._sp.Load(File.getDirAssets(), "sound\\correct_0.mp3");
_intwalk = mostCurrent._sp.Load(File.getDirAssets(), "sound\\walk.wav");
_intlevelcomplete = mostCurrent._sp.Load(File.getDirAssets(), "sound\\level_complete.mp3");
_intwrongitemsound = mostCurrent._sp.Load(File.getDirAssets(),
        cpublic._getfilepath(mostCurrent.activityBA, starter._intlanguage, "sounds") + "guide\\wrong_product.mp3");
_inttoomuchitemsound = mostCurrent._sp.Load(File.getDirAssets(),
        cpublic._getfilepath(mostCurrent.activityBA, starter._intlanguage, "sounds") + "guide\\too_much_product.mp3");
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("245285397", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * True only for an ordered item whose basket count is still below its ordered count. Example:
 * ordered 2 and holding 2 gives false, so After_Dock treats the drop as too many.
 */
public static boolean  _isitemcountremain(int _item) throws Exception{
if (!mostCurrent._mporder.ContainsKey(_item)) {
return false;
}
return (int) BA.ObjectToNumber(mostCurrent._mpcurrent.Get(_item))
        < (int) BA.ObjectToNumber(mostCurrent._mporder.Get(_item));
}
/**
 * True when the item is on the order with a count above 0; _setorder stores counts of 1 to 3.
 */
public static boolean  _isiteminlist(int _item) throws Exception{
if (!mostCurrent._mporder.ContainsKey(_item)) {
return false;
}
return BA.ObjectToNumber(mostCurrent._mporder.Get(_item)) > 0.0;
}
/**
 * Sends a rejected item back to the shelf. The spot comes from _getclsplace for the window's tag2
 * place and a random variant from 0 to 2, moved 0.1% right and down.
 */
public static String  _itemout(clsfloatingwindow _window) throws Exception{
try {
List _place = _getclsplace(_window._gettag2(), Common.Rnd(0, 3), 0);
int _left = (int) (BA.ObjectToNumber(_place.Get(0)) + Common.PerXToCurrent(0.1F, mostCurrent.activityBA));
int _top = (int) (BA.ObjectToNumber(_place.Get(1)) + Common.PerYToCurrent(0.1F, mostCurrent.activityBA));
_window._move(_left, _top, true);
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("246530571", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * Runs the level-end sequence in ResumableSub_LevelComplete.
 */
public static void  _levelcomplete() throws Exception{
new ResumableSub_LevelComplete(null).resume(processBA, null);
}
/**
 * Walks the trolly holder one screen width right over 2000 ms with the walk animation and sound.
 * persistAfter is false, so _animmovetolly_animationend moves the view itself; on the first call,
 * left -100% becomes 0.
 */
public static String  _movetrolly() throws Exception{
// The holder is raised above the shelf panels for the walk, and the animation-end handler raises
// the current shelf again.
mostCurrent._pnltrollyholder.BringToFront();
AnimationPlusWrapper _anim = new AnimationPlusWrapper();
_anim.InitializeTranslate(mostCurrent.activityBA, "animMoveTolly", 0.0F, 0.0F,
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F);
_anim.setDuration(2000L);
_anim.setRepeatCount(0);
_anim.setPersistAfter(false);
mostCurrent._animkidwalk.Stop();
mostCurrent._imgcostumer.setBackground(mostCurrent._animkidwalk.getObject());
mostCurrent._animkidwalk.Start();
_anim.Start(mostCurrent._pnltrollyholder.getObject());
if (Common.Not(starter._mute)) {
mostCurrent._sp.Play(_intwalk, 1.0F, 1.0F, 1, 0, 1.0F);
}
return "";
}
/**
 * Plays the spoken done clip for this section and creates the player on first use; when muted,
 * nothing is loaded.
 */
public static String  _playdonesound() throws Exception{
try {
if (!mostCurrent._mpguidevoice.IsInitialized()) {
mostCurrent._mpguidevoice.Initialize();
}
if (Common.Not(starter._mute)) {
String _sound = cpublic._getfilepath(mostCurrent.activityBA, starter._intlanguage, "sounds") + "guide\\done_"
        + BA.NumberToString(_currentsection) + ".mp3";
mostCurrent._mpguidevoice.Load(File.getDirAssets(), _sound);
mostCurrent._mpguidevoice.Play();
}
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("245416459", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * Plays the hint clip through ResumableSub_PlayGuideSound after a short wait.
 */
public static void  _playguidesound() throws Exception{
new ResumableSub_PlayGuideSound(null).resume(processBA, null);
}
/**
 * Click handler for the checklist overlay, which LevelComplete creates with event prefix
 * pnlIgnore; it does nothing.
 */
public static String  _pnlignore_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Takes one off the item's basket count.
 */
public static String  _removeitemfrombox(int _item) throws Exception{
int _count = (int) BA.ObjectToNumber(mostCurrent._mpcurrent.Get(_item));
mostCurrent._mpcurrent.Put(_item, _count - 1);
return "";
}
/**
 * Clears both maps, then draws three different shelf items by removing each picked position from a
 * copy of the list. Each item gets an ordered count of 1 to 3 and a basket count of 0, and rows 0
 * to 2 show its image, its count image and a hidden tick.
 */
public static String  _setorder() throws Exception{
mostCurrent._mporder.Clear();
mostCurrent._mpcurrent.Clear();
List _list = new List();
_list.Initialize();
for (int _i = 0; _i <= mostCurrent._lstitemstodisplayindex.getSize() - 1; _i++) {
_list.Add(mostCurrent._lstitemstodisplayindex.Get(_i));
}
String _numberspath = cpublic._getfilepath(mostCurrent.activityBA, starter._intlanguage, "numbers");
for (int _i = 0; _i <= 2; _i++) {
// Rnd's upper bound is exclusive, so _pos is always a valid index of the shrinking list of 6, then
// 5, then 4 entries.
int _pos = Common.Rnd(0, _list.getSize());
int _item = (int) BA.ObjectToNumber(_list.Get(_pos));
_list.RemoveAt(_pos);
// The count runs from 1 to 3 and also names the number image file.
int _count = Common.Rnd(1, 4);
mostCurrent._mporder.Put(_item, _count);
mostCurrent._mpcurrent.Put(_item, 0);
String _itempath = "fruit_section/item_" + BA.NumberToString(_intcurrentsegment) + "_" + BA.NumberToString(_item)
        + ".webp";
try {
// A load error on one row is logged so that the other rows are still built.
mostCurrent._glide.Load(mostCurrent.activityBA, File.getDirAssets(), _itempath.replace("/", "\\"))
        .Into(mostCurrent._imgitemonorder[_i]);
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("246137374", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
mostCurrent._imgcounteronorder[_i].setBitmap(Common.LoadBitmapSample(File.getDirAssets(),
        _numberspath + BA.NumberToString(_count) + ".webp",
        (int) (mostCurrent._lv.Width / 10.0), (int) (mostCurrent._lv.Height / 5.0)).getObject());
mostCurrent._imgordertick[_i].setVisible(false);
}
// The paper fades in over 500 ms; _startnextsection had hidden it.
mostCurrent._pnlorder.SetVisibleAnimated(500, true);
return "";
}
/**
 * Sets a view's rotation in degrees through JavaObject reflection.
 */
public static String  _setrotation(ConcreteViewWrapper _view, float _degrees) throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject()))
        .RunMethod("setRotation", new Object[]{_degrees});
return "";
}
/**
 * Adds an AdMob banner at the rectangle that cpublic._getadmobsize returns for the position:
 * "center" uses SIZE_SMART_BANNER and any other position SIZE_BANNER.
 */
public static String  _showadmobbannerad(String _position) throws Exception{
try {
AdViewWrapper _adview = new AdViewWrapper();
int[] _size = cpublic._getadmobsize(mostCurrent.activityBA, _position);
// switchObjectToInt returns 0 for "center", so a non-zero result means some other position.
if (BA.switchObjectToInt(_position, "center") != 0) {
_adview.Initialize2(mostCurrent.activityBA, "BannerAd", starter._admobbannertoken, AdViewWrapper.SIZE_BANNER);
} else {
_adview.Initialize2(mostCurrent.activityBA, "BannerAd", starter._admobbannertoken, AdViewWrapper.SIZE_SMART_BANNER);
}
mostCurrent._activity.AddView(_adview.getObject(), _size[0], _size[1], _size[2], _size[3]);
_adview.LoadAd();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("247644691", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * Screens smaller than starter._fscreensize get one centered banner. Larger screens pick by
 * _intadtype: 1, 2, 3, 5 and 7 map to indices 0 to 4 (Tapsell left and right), 4 to 5 (Tapsell
 * left, AdMob right), 6 to 6 (AdMob centered), and any other value to the default (Tapsell
 * centered). Example: _intadtype 7 gives index 4, so two Tapsell banners.
 */
public static String  _showbannerads() throws Exception{
try {
if (starter._blshowad) {
if (cpublic._checkforinternet(mostCurrent.activityBA)) {
if (mostCurrent._lv.getApproximateScreenSize() < starter._fscreensize) {
if (main._intadtype == 4) {
_showadmobbannerad("center");
} else {
_showtapsellbannerad("center");
}
} else {
switch (BA.switchObjectToInt(main._intadtype, 1, 2, 3, 5, 7, 4, 6)) {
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
}
}
}
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("247513637", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * Adds a 320×50 dip panel at the bottom of the screen and asks Tapsell to fill it; "right" uses
 * the second zone token. Example: at 1080 px wide and density 3, 320 dip is 960 px, so center puts
 * the left edge at 60 px and right at 120 px.
 */
public static String  _showtapsellbannerad(String _position) throws Exception{
try {
Tapsell _tapsell = new Tapsell();
_tapsell.initialize(mostCurrent.activityBA, starter._tapselltoken);
PanelWrapper _pnlbanner = new PanelWrapper();
_pnlbanner.Initialize(mostCurrent.activityBA, "");
String _zoneid = starter._tapsellbannertoken;
int _left;
switch (BA.switchObjectToInt(_position, "left", "center", "right")) {
case 0:
_left = 0;
break;
case 1:
// Centering subtracts the banner width from the screen width and halves the rest.
_left = (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(320)) / 2.0);
break;
case 2:
_zoneid = starter._tapsellbannertoken2;
_left = Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(320);
break;
default:
_left = 0;
break;
}
mostCurrent._activity.AddView(_pnlbanner.getObject(), _left,
        Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50),
        Common.DipToCurrent(320), Common.DipToCurrent(50));
_tapsell.fillBannerAd(_pnlbanner.getObject(), _zoneid, 1);
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("247579167", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}
/**
 * Hides the order, rebuilds the shelf and order for the already advanced segment, then scrolls
 * pnlscrollable one screen left while _movetrolly walks the holder one screen right inside it. The
 * trolly therefore ends at the same screen place, and both 2000 ms animation-end handlers set the
 * final positions.
 */
public static String  _startnextsection() throws Exception{
mostCurrent._pnlorder.setVisible(false);
_fillnextsegment();
AnimationPlusWrapper _anim = new AnimationPlusWrapper();
_anim.InitializeTranslate(mostCurrent.activityBA, "animMove", 0.0F, 0.0F,
        -Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F);
_anim.setDuration(2000L);
_anim.setRepeatCount(0);
_anim.setPersistAfter(false);
_anim.Start(mostCurrent._pnlscrollable.getObject());
_movetrolly();
return "";
}

    /**
     * Runs as a state machine: state picks the next block, Sleep registers this object and
     * returns, and a later resume continues at the stored state. It readies the player and stops a
     * clip already playing; unless muted, it waits 100 ms, then loads and plays
     * hint_<section>.mp3, and catchState 21 sends exceptions to logging.
     */
    public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
        String _ssound = "";
        fruitsection parent;

        public ResumableSub_PlayGuideSound(fruitsection parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // Opens the try region: any exception from here on goes to state 21.
                            state = 22;
                            catchState = 21;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 21;
                            break;
                        case 4:
                            state = 9;
                            if (!mostCurrent._mpguidevoice.IsInitialized()) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 9;
                            mostCurrent._mpguidevoice.Initialize();
                            break;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            state = 15;
                            if (mostCurrent._mpguidevoice.IsPlaying()) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 15;
                            mostCurrent._mpguidevoice.Stop();
                            break;
                        case 15:
                            state = 16;
                            break;
                        case 16:
                            state = 19;
                            if (Common.Not(starter._mute)) {
                                state = 18;
                            }
                            break;
                        case 18:
                            state = 19;
                            // Returns to the message loop; after 100 ms, resume continues at state
                            // 23.
                            Common.Sleep(mostCurrent.activityBA, this, 100);
                            state = 23;
                            return;
                        case 19:
                            state = 22;
                            break;
                        case 21:
                            state = 22;
                            catchState = 0;
                            Common.LogImpl("245350924",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            break;
                        case 22:
                            state = -1;
                            catchState = 0;
                            break;
                        case 23:
                            state = 19;
                            _ssound = cpublic._getfilepath(mostCurrent.activityBA, starter._intlanguage, "sounds")
                                    + "guide\\hint_" + BA.NumberToString(_currentsection) + ".mp3";
                            mostCurrent._mpguidevoice.Load(File.getDirAssets(), _ssound);
                            mostCurrent._mpguidevoice.Play();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Outside a try region the exception propagates. Inside one, the handler state
                    // runs next and the exception is recorded for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Plays the level sound and sets main's full-screen banner flag; if starter already marks this
     * section done, it only finishes. Otherwise it shows the checklist with a tick for each
     * finished section and marks this section done. It plays the done clip, fades in this
     * section's tick after 500 ms and finishes 3000 ms later.
     */
    public static class ResumableSub_LevelComplete extends BA.ResumableSub {
        int limit14;
        int step14;
        PanelWrapper _pnlchecklist = null;
        ImageViewWrapper[] _imgs = null;
        int _i = 0;
        fruitsection parent;

        public ResumableSub_LevelComplete(fruitsection parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 4;
                        if (Common.Not(starter._mute)) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        mostCurrent._sp.Play(_intlevelcomplete, 1.0F, 1.0F, 1, 0, 1.0F);
                        break;
                    case 4:
                        state = 5;
                        // The flag is set before either branch, so it is set whether or not the
                        // section was already done.
                        main._bllshowfullscreenbanner = true;
                        break;
                    case 5:
                        state = 14;
                        if (starter._issectiondone(_currentsection)) {
                            state = 7;
                        } else {
                            state = 9;
                        }
                        break;
                    case 7:
                        state = 14;
                        mostCurrent._activity.Finish();
                        break;
                    case 9:
                        state = 10;
                        _pnlchecklist = new PanelWrapper();
                        _pnlchecklist.Initialize(mostCurrent.activityBA, "pnlIgnore");
                        mostCurrent._pnltotal.AddView(_pnlchecklist.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        // After the checklist layout loads, the eight _imgtick fields are gathered
                        // so that the array index equals the section number.
                        _pnlchecklist.LoadLayout("checklist", mostCurrent.activityBA);
                        _imgs = new ImageViewWrapper[]{mostCurrent._imgtick_0, mostCurrent._imgtick_1,
                                mostCurrent._imgtick_2, mostCurrent._imgtick_3, mostCurrent._imgtick_4,
                                mostCurrent._imgtick_5, mostCurrent._imgtick_6, mostCurrent._imgtick_7};
                        break;
                    case 10:
                        state = 13;
                        step14 = 1;
                        // The loop covers indices 0 to 7 through states 15, 12 and 16.
                        limit14 = _imgs.length - 1;
                        _i = 0;
                        state = 15;
                        break;
                    case 12:
                        state = 16;
                        // Ticks show starter's state from before _addsection, so this section's
                        // tick starts hidden and is faded in at state 17.
                        _imgs[_i].setVisible(starter._issectiondone(_i));
                        break;
                    case 13:
                        state = 14;
                        starter._addsection(_currentsection);
                        _pnlchecklist.SetVisibleAnimated(20, true);
                        _playdonesound();
                        Common.Sleep(mostCurrent.activityBA, this, 500);
                        state = 17;
                        return;
                    case 14:
                        state = -1;
                        break;
                    case 15:
                        state = 13;
                        // General for-loop test for either step sign; with step 1 it runs while _i
                        // is at most 7.
                        if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
                            state = 12;
                        }
                        break;
                    case 16:
                        state = 15;
                        _i = _i + step14;
                        break;
                    case 17:
                        state = 14;
                        // _currentsection indexes the eight ticks, so it must be 0 to 7.
                        _imgs[_currentsection].SetVisibleAnimated(1000, true);
                        Common.Sleep(mostCurrent.activityBA, this, 3000);
                        state = 18;
                        return;
                    case 18:
                        state = 14;
                        mostCurrent._activity.Finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Walks the order rows by index and pairs _mpcurrent with _mporder through GetValueAt, which
     * relies on _setorder inserting the same keys in the same order into both maps. Each complete
     * row gets its tick once, with the tick sound; a mismatch clears _blwin, but the loop still
     * ticks the other rows.
     */
    public static class ResumableSub_CheckWin extends BA.ResumableSub {
        int limit2;
        int step2;
        boolean _blwin = false;
        int _i = 0;
        int _intcurrent = 0;
        int _intorder = 0;
        fruitsection parent;

        public ResumableSub_CheckWin(fruitsection parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _blwin = true;
                        break;
                    case 1:
                        state = 18;
                        step2 = 1;
                        // limit2 is the size minus one, so with three order rows _i runs 0 to 2;
                        // an empty order skips straight to the win test with _blwin still true.
                        limit2 = mostCurrent._mporder.getSize() - 1;
                        _i = 0;
                        state = 32;
                        break;
                    case 3:
                        state = 4;
                        _intcurrent = (int) BA.ObjectToNumber(mostCurrent._mpcurrent.GetValueAt(_i));
                        _intorder = (int) BA.ObjectToNumber(mostCurrent._mporder.GetValueAt(_i));
                        break;
                    case 4:
                        state = 17;
                        if (_intcurrent != _intorder) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 17;
                        _blwin = false;
                        break;
                    case 8:
                        state = 9;
                        break;
                    case 9:
                        state = 16;
                        // The tick sound plays only the first time a row completes, because an
                        // already visible tick skips it.
                        if (!mostCurrent._imgordertick[_i].getVisible()) {
                            state = 11;
                        }
                        break;
                    case 11:
                        state = 12;
                        break;
                    case 12:
                        state = 15;
                        if (Common.Not(starter._mute)) {
                            state = 14;
                        }
                        break;
                    case 14:
                        state = 15;
                        mostCurrent._sp.Play(_intticksound, 1.0F, 1.0F, 1, 0, 1.0F);
                        break;
                    case 15:
                        state = 16;
                        mostCurrent._imgordertick[_i].setVisible(true);
                        break;
                    case 16:
                        state = 17;
                        break;
                    case 17:
                        state = 33;
                        break;
                    case 18:
                        state = 31;
                        // On a win the customer cheers and a random happy clip plays; after 2000
                        // ms the game either advances or ends.
                        if (_blwin) {
                            state = 20;
                        }
                        break;
                    case 20:
                        state = 21;
                        mostCurrent._animkidhappy.Stop();
                        mostCurrent._imgcostumer.setBackground(mostCurrent._animkidhappy.getObject());
                        mostCurrent._animkidhappy.Start();
                        break;
                    case 21:
                        state = 24;
                        if (Common.Not(starter._mute)) {
                            state = 23;
                        }
                        break;
                    case 23:
                        state = 24;
                        // Rnd's upper bound is exclusive, so any of the three clips can be picked.
                        mostCurrent._sp.Play(_inthappy[Common.Rnd(0, _inthappy.length)], 1.0F, 1.0F, 1, 0, 1.0F);
                        break;
                    case 24:
                        state = 25;
                        Common.Sleep(mostCurrent.activityBA, this, 2000);
                        state = 34;
                        return;
                    case 25:
                        state = 30;
                        // With two segments, segment 1 is last: the order is hidden, the trolly
                        // walks off to the right and LevelComplete runs 2000 ms later. Otherwise
                        // the segment index is raised before _startnextsection, which reads it.
                        if (_intcurrentsegment == _inttotalsegment - 1) {
                            state = 27;
                        } else {
                            state = 29;
                        }
                        break;
                    case 27:
                        state = 30;
                        mostCurrent._pnlorder.setVisible(false);
                        _movetrolly();
                        Common.Sleep(mostCurrent.activityBA, this, 2000);
                        state = 35;
                        return;
                    case 29:
                        state = 30;
                        _intcurrentsegment++;
                        _startnextsection();
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = -1;
                        break;
                    case 32:
                        state = 18;
                        if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
                            state = 3;
                        }
                        break;
                    case 33:
                        state = 32;
                        _i = _i + step2;
                        break;
                    case 34:
                        state = 25;
                        break;
                    case 35:
                        state = 30;
                        _levelcomplete();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles a drop on the basket. A wanted item with count left is drawn in the basket, its
     * window closed, its count raised and CheckWin run. A wanted item that is already complete
     * plays the too-much clip, and an unwanted item plays the wrong-item clip. Both then play the
     * wrong sound, send the item back with _itemout and show the sad face for 1000 ms before
     * blinking resumes.
     */
    public static class ResumableSub_After_Dock extends BA.ResumableSub {
        int _inttag = 0;
        fruitsection parent;
        clsfloatingwindow _window;
        CanvasWrapper.RectWrapper _dockrect;

        public ResumableSub_After_Dock(fruitsection parent, clsfloatingwindow window,
                CanvasWrapper.RectWrapper dockRect) {
            this.parent = parent;
            this._window = window;
            this._dockrect = dockRect;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 36;
                            catchState = 35;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 35;
                            break;
                        case 4:
                            state = 7;
                            if (Common.Not(starter._mute)) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            mostCurrent._sp.Play(_intputsound, 1.0F, 1.0F, 1, 0, 1.0F);
                            break;
                        case 7:
                            state = 8;
                            // The window's tag is the item number set in _fillfruits.
                            _inttag = (int) BA.ObjectToNumber(_window._gettag());
                            break;
                        case 8:
                            state = 33;
                            if (_isiteminlist(_inttag)) {
                                state = 10;
                            } else {
                                state = 25;
                            }
                            break;
                        case 10:
                            state = 11;
                            break;
                        case 11:
                            state = 23;
                            if (_isitemcountremain(_inttag)) {
                                state = 13;
                            } else {
                                state = 15;
                            }
                            break;
                        case 13:
                            state = 23;
                            _addtotrolly(_inttag);
                            // _addtotrolly draws its own image from _bmpitemonshelf, so the
                            // dragged window can be closed afterwards.
                            _window._close();
                            _additemtobox(_inttag);
                            _checkwin();
                            break;
                        case 15:
                            state = 16;
                            break;
                        case 16:
                            state = 19;
                            if (Common.Not(starter._mute)) {
                                state = 18;
                            }
                            break;
                        case 18:
                            state = 19;
                            // Pauses the stream of the previous too-much play before starting a
                            // new one, so repeated drops do not stack, and keeps the new stream id
                            // for next time.
                            mostCurrent._sp.Pause(_inttoomuchitemsoundid);
                            _inttoomuchitemsoundid = mostCurrent._sp.Play(_inttoomuchitemsound, 1.0F, 1.0F, 1, 0, 1.0F);
                            // The wrong sound at state 21 starts 100 ms after the spoken clip.
                            Common.Sleep(mostCurrent.activityBA, this, 100);
                            state = 37;
                            return;
                        case 19:
                            state = 22;
                            if (Common.Not(starter._mute)) {
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            mostCurrent._sp.Play(_intwrong, 1.0F, 1.0F, 1, 0, 1.0F);
                            break;
                        case 22:
                            state = 23;
                            // The item goes back to the shelf before the sad face, and blinking
                            // resumes at state 38 after 1000 ms.
                            _itemout(_window);
                            mostCurrent._animkidsad.Stop();
                            mostCurrent._imgcostumer.setBackground(mostCurrent._animkidsad.getObject());
                            mostCurrent._animkidsad.Start();
                            Common.Sleep(mostCurrent.activityBA, this, 1000);
                            state = 38;
                            return;
                        case 23:
                            state = 33;
                            break;
                        case 25:
                            state = 26;
                            break;
                        case 26:
                            state = 29;
                            if (Common.Not(starter._mute)) {
                                state = 28;
                            }
                            break;
                        case 28:
                            state = 29;
                            // Same pattern as the too-much clip: the last wrong-item stream is
                            // paused and the new stream id is kept.
                            mostCurrent._sp.Pause(_intwrongitemsoundid);
                            _intwrongitemsoundid = mostCurrent._sp.Play(_intwrongitemsound, 1.0F, 1.0F, 1, 0, 1.0F);
                            Common.Sleep(mostCurrent.activityBA, this, 100);
                            state = 39;
                            return;
                        case 29:
                            state = 32;
                            if (Common.Not(starter._mute)) {
                                state = 31;
                            }
                            break;
                        case 31:
                            state = 32;
                            mostCurrent._sp.Play(_intwrong, 1.0F, 1.0F, 1, 0, 1.0F);
                            break;
                        case 32:
                            state = 33;
                            _itemout(_window);
                            mostCurrent._animkidsad.Stop();
                            mostCurrent._imgcostumer.setBackground(mostCurrent._animkidsad.getObject());
                            mostCurrent._animkidsad.Start();
                            Common.Sleep(mostCurrent.activityBA, this, 1000);
                            state = 40;
                            return;
                        case 33:
                            state = 36;
                            break;
                        case 35:
                            state = 36;
                            catchState = 0;
                            Common.LogImpl("246399566",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            break;
                        case 36:
                            state = -1;
                            catchState = 0;
                            break;
                        case 37:
                            state = 19;
                            break;
                        case 38:
                            state = 23;
                            mostCurrent._animkidblink.Stop();
                            mostCurrent._imgcostumer.setBackground(mostCurrent._animkidblink.getObject());
                            mostCurrent._animkidblink.Start();
                            break;
                        case 39:
                            state = 29;
                            break;
                        case 40:
                            state = 33;
                            mostCurrent._animkidblink.Stop();
                            mostCurrent._imgcostumer.setBackground(mostCurrent._animkidblink.getObject());
                            mostCurrent._animkidblink.Start();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

/**
 * Runs main's initializeProcessGlobals by reflection, looked up through the package name; any
 * failure becomes a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
}
