/*
 * Runs the home screen of a children's supermarket game. The activity class holds the framework
 * lifecycle glue, and the static underscore subs build the screen: a scrolling map with eight
 * section buttons, blinking kids, a checklist overlay, a splash and sounds. onCreate leads to
 * WaitForLayout, which polls until the layout has a size and then calls afterFirstLayout; that
 * runs the process globals, _globals and _activity_create before the first resume. Every sub
 * reaches views through the static mostCurrent and shares static flags that carry pending ad
 * requests and rewards between events. Ads come from AdMob or Tapsell, chosen by _intadtype, and a
 * downloaded poster banner cached in internal files may follow the splash.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import flm.b4a.animationplus.AnimationDrawable;
import flm.b4a.animationplus.AnimationPlusWrapper;

import ir.tapsell.sdk.b4a.Tapsell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The framework calls addMenuItem through B4AActivity and raises events through processBA. Every
 * static sub below reads its views through mostCurrent, so those subs only do useful work while an
 * instance of this class is current.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. WaitForLayout, afterFirstLayout and ResumeMessage compare against it so
	 * that work queued for an older instance is dropped.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout has seen a nonzero
	 * width. A second run of the layout poller then returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * FirstTime, so a recreated activity gets false.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the _process_globals of every module run exactly
     * once per process, even when the activity is created again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created by the first onCreate and reused by later instances.
	 * activityBA, by contrast, belongs to one instance and exists only after the first layout
	 * pass.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one, so only one copy of this screen stays
     * around. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
public Common __c = null;
    /**
     * One-shot request checked in _activity_resume: when set, it is cleared and a full-screen ad
     * follows with a chance of six in ten.
     */
    public static boolean _bllshowfullscreenbanner=false;
public static int _inttitle=0;
public static boolean _bllshowvideo=false;
/**
 * Starts true in _process_globals and is recomputed on every resume from the payment-unlock state.
 * While it is true, the checkout button plays a guide clip instead of opening the cashier section.
 */
public static boolean _blcheckoutblocked=false;
/**
 * Ad id of the Tapsell full-screen zone, stored by _tapsell_onadavailable and emptied by
 * _tapsell_onexpiring. While it is empty, _showtapsellfullbannerscreen shows nothing and only
 * requests a new ad.
 */
public static String _adidtapsellfullbanner="";
/**
 * Chooses the ad network. Values 4 and 6 use AdMob for full-screen and video ads, and any other
 * value uses Tapsell. Banner placement in _showbannerads also depends on it. It starts at 1 and is
 * replaced when the server reply reaches _updateavailablead_.
 */
public static int _intadtype=0;
public static TypefaceWrapper _typeface1=null;
public static TypefaceWrapper _typefacelocalized=null;
public static String _spackagename="";
public static String _scheckavailableadurl="";
public static int _intpaper=0;
/**
 * Sound-pool ids of the two language-specific checkout-blocked clips, loaded in _initsounds.
 */
public static int[] _intcheckoutblock=null;
/**
 * Toggles between 0 and 1 through (n + 1) mod 2, so successive taps on the blocked checkout play
 * checkout_blocked_0 and checkout_blocked_1 in turn.
 */
public static int _intsoundcounter=0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice=null;
/**
 * Copy of the FirstTime argument of the latest activity_create. The consent setup, the server
 * ad-type check and the poster banner all run only when it is true.
 */
public static boolean _blfirsttime=false;
/**
 * Ad id of the Tapsell video zone. When it is empty, _showtapsellvideo requests an ad instead of
 * showing one.
 */
public static String _adidtapsellvideo="";
public static int _intclick=0;
/**
 * Fifteen wrappers are created in _globals. _createui initializes each with its own index as tag,
 * and places indices 0 to 7 on the map; _btmain_click then maps the tag to a section.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btmain=null;
/**
 * One image and one blink animation per kid. The array index doubles as the view tag that the kid
 * click handler uses to pick frame files and the matching sound.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgkid=null;
public AnimationDrawable[] _animkidblink=null;
public anywheresoftware.b4a.keywords.LayoutValues _lv=null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal=null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsvmain=null;
/**
 * Three-second timer, started only by _createsplash. Its tick removes the splash and then tries
 * the poster banner.
 */
public static anywheresoftware.b4a.objects.Timer _tmsplash=null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsplash=null;
/**
 * Set by _tapsell_onadshowfinished when a video ends completed and rewarded. The next
 * _activity_resume clears it and grants the tickets.
 */
public static boolean _blrewarded=false;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpmusic=null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp=null;
/**
 * Sound-pool ids of the four kid sounds, indexed the same way as _imgkid.
 */
public static int[] _intkidsound=null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlposterbanner=null;
/**
 * Address to open once the poster's slide-out animation ends. A back press empties it first, so
 * closing the poster with back opens nothing.
 */
public static String _sposterbannerlink="";
/**
 * Set when a poster slide-out starts. A second tap or back press then starts no second animation.
 */
public static boolean _blanimonrun=false;
/**
 * Name, link and position of the poster now shown. The same object is stored as the poster panel's
 * tag, and the touch handler reads it back from there.
 */
public main._adtarget _oadtarget=null;
public static String _sposterbannerurl="";
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaposterbanner=null;
public de.donmanfred.SweetAlertDialogWrapper _sweet=null;
public de.donmanfred.SweetAlertDialogWrapper _sweet2=null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist=null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgchecklistpay=null;
/**
 * Eight tick images, one per section, laid out in two columns of four inside the checklist.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgtick=null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgblocked=null;
/**
 * Helper for the AdMob rewarded video, which calls back into this module under the event prefix
 * RewardAd.
 */
public adshelper _ads=null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialadmob=null;
public Tapsell _tapseladfullbanner=null;
public Tapsell _tapseladvideo=null;
public dateutils _dateutils=null;
public cashiersection _cashiersection=null;
public meatsection _meatsection=null;
public cpublic _cpublic=null;
public starter _starter=null;
public awards _awards=null;
public awardmachine _awardmachine=null;
public cleaningproductsection _cleaningproductsection=null;
public drinksection _drinksection=null;
public fruitsection _fruitsection=null;
public bakerysection _bakerysection=null;
public about _about=null;
public addownloader _addownloader=null;
public adverdatadownloader _adverdatadownloader=null;
public checkavailableadtype _checkavailableadtype=null;
public cupcakesection _cupcakesection=null;
public firebasemessaging _firebasemessaging=null;
public icecreamsection _icecreamsection=null;
public localized _localized=null;
public notificationlauncher _notificationlauncher=null;
public setting _setting=null;
public httputils2service _httputils2service=null;
public xuiviewsutils _xuiviewsutils=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process creates processBA, loads the sub table and sets
        // the device scale. Later instances instead finish the instance kept in previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.main");
            
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Held as paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the title and full-screen
		// flags are set here ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the weak link to the previous activity context. Nothing reaches the old instance's
        // context before afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait runnable goes to the starter helper. Layout polling begins here, 5 ms later,
        // only when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the root layout still has zero width. It then copies the
	 * measured width and height into the layout params and calls afterFirstLayout exactly once for
	 * the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Builds the per-instance activityBA and activity wrapper once the root view has a real size.
	 * It then runs globals and activity_create, and raises the first resume directly rather than
	 * through onResume's ResumeMessage.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the framework's view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events hand the instance to the external runner, and
        // the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals: _globals builds the availability URL from
        // _spackagename, which _process_globals sets.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handling activity_create can make another instance current. In that case this instance
		// raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and above, so menu items added
        // during activity_create appear in the options menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		
	}

    /**
     * Collects items added by the framework; onCreateOptionsMenu turns them into real menu
     * entries. The list is created lazily on the first item.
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
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items marked addToBar are shown as action buttons; the reflective call
				        // keeps this working on API levels below 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick; other items go to the
    // platform default.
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
     * Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event on the UI thread with the item title as sender, and reports the
	 * click as consumed.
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
		return main.class;
	}
    /**
     * Cached answers to whether the key handlers exist, looked up on the first key event instead
     * of on every press.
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
            // On API 18 and above the back key is reported consumed at once, and the handler runs
            // later on the main handler instead of inside the key dispatch.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs the activity_keypress handler either directly or from a posted message, using the key
     * code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null result or true means the handler consumed the key. A false result for the back
		 * key finishes the activity, and for any other key returns false so the platform handles
		 * it. For example, back with the checklist open returns true and the activity stays.
		 */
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
		// Stores the new intent so a later getIntent call returns it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run finds no activity wrapper, and there is nothing
        // to pause yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so that a new instance created later
        // finishes it in onCreate.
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
		// Marks this instance current again. The resume event itself is posted rather than raised
		// here.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting lets onResume return first. ResumeMessage then drops the event if another
        	// instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance only weakly, so a pending resume message does not keep a closed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	
    /**
     * Results go to processBA, which routes them to whatever started the request. The hook sees
     * only the request and result codes.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and rebuilds this instance's views, arrays
	 * and players.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises activity_permissionresult once per permission, with its name and whether the matching
     * grant result equals PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (Build.VERSION.SDK_INT >= 23)
                o = new Object[] {permissions[i], (android.content.pm.PackageManager.PERMISSION_GRANTED == grantResults[i])};
            else
                o = new Object[] {permissions[i], android.content.pm.PackageManager.PERMISSION_GRANTED == grantResults[i]};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * True when at least one of the thirteen listed activity modules, this one included, has a
 * non-null mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis || (main.mostCurrent != null);
vis = vis || (cashiersection.mostCurrent != null);
vis = vis || (meatsection.mostCurrent != null);
vis = vis || (awards.mostCurrent != null);
vis = vis || (awardmachine.mostCurrent != null);
vis = vis || (cleaningproductsection.mostCurrent != null);
vis = vis || (drinksection.mostCurrent != null);
vis = vis || (fruitsection.mostCurrent != null);
vis = vis || (bakerysection.mostCurrent != null);
vis = vis || (about.mostCurrent != null);
vis = vis || (cupcakesection.mostCurrent != null);
vis = vis || (icecreamsection.mostCurrent != null);
vis = vis || (setting.mostCurrent != null);
return vis;}
/**
 * Builds the screen in a fixed order. Layout values and typefaces come first, then the scroll view
 * inside pnltotal, then sounds, map, checklist, the splash on first creation only, and finally a
 * delayed ad-type check.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
cpublic._inittypeface(mostCurrent.activityBA);
_blfirsttime = _firsttime;
// The scroll view is 264.8 %x wide because the three background images placed in _createui cover
// 100 + 100 + 64.8 %x.
mostCurrent._hsvmain.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (264.8),mostCurrent.activityBA),"hsvMain");
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._hsvmain.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The timer is only initialized here. _createsplash enables it, so the tick and the poster banner
// happen only when a splash was shown.
_tmsplash.Initialize(processBA,"tmSplash",(long) (3000));
// Sounds load before the UI and the splash, because _createsplash plays the title id that
// _initsounds stores.
_initsounds();
_createui();
// The checklist panel is added to pnltotal after everything _createui adds there, so it covers the
// map and the top buttons when shown.
_createpnlchecklist();
if (_firsttime) { 
_createsplash();};
// CallSubDelayed runs CheckAvailableAd only after this event returns, so _initads inside _createui
// has already chosen networks with the _intadtype in effect now.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"CheckAvailableAd");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Handles the back key in priority order: close an open checklist, slide out a visible poster,
// sometimes offer a rating dialog, otherwise return false so the activity finishes.
anywheresoftware.b4a.objects.AnimationWrapper _adfader = null;
// Case 0 is the back key; every other key returns false and reaches the default handling.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// An open checklist is closed, and the back press is consumed without leaving the screen.
if (mostCurrent._pnlchecklist.IsInitialized() && mostCurrent._pnlchecklist.getVisible()) { 
mostCurrent._pnlchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._pnlposterbanner.IsInitialized()) { 
// Only a poster still laid out with nonzero width counts. After _adfader_animationend collapses it
// to 0×0, back falls through to the next step.
try {if (mostCurrent._pnlposterbanner.getWidth()>0){
// While a slide-out is already running, the press is consumed and nothing new starts.
if (_blanimonrun==anywheresoftware.b4a.keywords.Common.False) { 
// The link is cleared so that the fader's end handler closes the poster without opening its
// address.
_sposterbannerlink = "";
// slide the poster back out the way it came in
if (mostCurrent._oadtarget.Position.equals(BA.NumberToString(1))) { 
_adfader = new anywheresoftware.b4a.objects.AnimationWrapper();
// Slides the full-screen poster down by 100 %y.
_adfader.InitializeTranslate(mostCurrent.activityBA,"AdFader",(float) (0),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_adfader.setDuration((long) (1000));
_adfader.Start((android.view.View)(mostCurrent._pnlposterbanner.getObject()));
_blanimonrun = anywheresoftware.b4a.keywords.Common.True;
 }else {
_adfader = new anywheresoftware.b4a.objects.AnimationWrapper();
// Moves the top banner back up by 27 %y, the same distance it slid in.
_adfader.InitializeTranslate(mostCurrent.activityBA,"AdFader",(float) (0),(float) (0),(float) (0),(float) (0-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA)));
_adfader.setDuration((long) (1000));
_adfader.Start((android.view.View)(mostCurrent._pnlposterbanner.getObject()));
_blanimonrun = anywheresoftware.b4a.keywords.Common.True;
 };
try {
// Any poster voice stops together with the slide-out.
mostCurrent._mediaposterbanner.Stop();
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("237158951","",0);
 };
 };
// True here keeps the activity open while a poster is on screen.
return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e41) {
			// If reading the poster state fails, the voice is still stopped and the rating check
			// follows.
			processBA.setLastException(e41);
try {
mostCurrent._mediaposterbanner.Stop();
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("237158961","",0);
 };
 };
 };
// not every back press asks for a rating
if ((cpublic._isregistered(mostCurrent.activityBA,starter._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) && ((mostCurrent._pnlsplash.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._pnlsplash.getVisible()==anywheresoftware.b4a.keywords.Common.False) || mostCurrent._pnlsplash.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) && ((anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2))==0))) { 
// Reached only when the remove-ads key is not registered, the splash is hidden or was never built,
// and Rnd(0, 2), whose upper bound is exclusive, returned 0, a one-in-two chance.
try {
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"rate");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeNormal());
// The dialog text follows the localized language: the Persian texts in one branch and the English
// texts for every other language.
if (localized._getlocalizedlang(mostCurrent.activityBA)==localized._localized_persian) { 
mostCurrent._sweet.withConfirmText("نظر دادن").withContentText("اگر از این بازی خوشتون اومده، در کافه بازار برای ما نظر خودتون رو ثبت کنید").withTitleText("ثبت نظر").withCancelText("خروج").show();
 }else {
mostCurrent._sweet.withConfirmText("Rate").withContentText("If you like our app, please take a moment to rate it.").withTitleText("Rate").withCancelText("Exit").show();
 };
// Returning true keeps the activity. The dialog's Exit button, rate_oncancel, finishes it, and
// Rate opens the store page.
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e64) {
			processBA.setLastException(e64);
// If the dialog cannot be shown, false makes runDirectly finish the activity for the back key.
return anywheresoftware.b4a.keywords.Common.False;
 }
 };
 break; }
}
;
// Every path that falls through, and every key other than back, returns false. For back this means
// the activity finishes.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Removes the splash, pauses the music and stops the guide voice. Each step has its own try, so
// one failure does not skip the others.
try {
// A splash timer still enabled means the splash is up. Removing it disables the timer, so this
// launch never reaches the tick or the poster banner.
if (_tmsplash.IsInitialized() && _tmsplash.getEnabled()) { 
_removesplash();};
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("2262148",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
if (mostCurrent._mpmusic.IsInitialized()) { 
// Music pauses only when it is not muted and is actually playing, matching the condition under
// which resume restarts it.
if (mostCurrent._starter._music_mute==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mpmusic.IsPlaying()) { 
mostCurrent._mpmusic.Pause();};
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("2262161",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_stopmpguide();
return "";
}
public static String  _activity_resume() throws Exception{
// Refreshes typefaces, music and the checkout lock, then serves pending requests. These are a
// full-screen ad, a video and a video reward.
try {
// One-shot flag, cleared before the typefaces are rebuilt, so the rebuild happens once per
// settings change.
if (mostCurrent._setting._blsettingchanged==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._setting._blsettingchanged = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cpublic._inittypeface2(mostCurrent.activityBA);
 };
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("2196616",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
if (mostCurrent._mpmusic.IsInitialized()) { 
// Also starts the music for the first time, since _initsounds only loads it and this runs right
// after activity_create.
if (mostCurrent._starter._music_mute==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mpmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mpmusic.Play();};
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("2196630",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
// The lock image over the cashier and the _blcheckoutblocked flag always change together, here
// only.
if (mostCurrent._starter._ispaymentunlock()) { 
mostCurrent._imgblocked.setVisible(anywheresoftware.b4a.keywords.Common.False);
_blcheckoutblocked = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._imgblocked.setVisible(anywheresoftware.b4a.keywords.Common.True);
_blcheckoutblocked = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("2196644",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
if (_bllshowfullscreenbanner) { 
_bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.False;
// Rnd(1, 11) returns 1 to 10, and values 1 to 6 pass, so an ad follows six times in ten.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11))<7) { 
_showfullscreenbanner();};
 };
// The video flag is not cleared here. _showvideo and _showtapsellvideo clear it when they can act,
// and a Tapsell request that is still pending leaves it set for _tapsell_onadavailable.
if (_bllshowvideo) { 
_showvideo();};
try {
// The flag is cleared before the tickets are granted, so one reward is granted on one resume only.
if (_blrewarded) { 
_blrewarded = anywheresoftware.b4a.keywords.Common.False;
_addticketaftervideo();
 };
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("2196670",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _addticketaftervideo() throws Exception{
// Credits 30 via cpublic._savestar, then shows a success dialog without a cancel button. Its texts
// stay empty for languages other than Persian and English.
String _smsg = "";
String _scaption = "";
String _sconfirm = "";
mostCurrent._cpublic._savestar(mostCurrent.activityBA,(int) (30));
_smsg = "";
_scaption = "";
_sconfirm = "";
if (localized._getlocalizedlang(mostCurrent.activityBA)==localized._localized_persian) { 
// The Persian message passes through cpublic._farsidigit so the number shows in the digits that
// helper produces.
_smsg = mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"با تماشا ویدیو 30 تا بلیط گرفتی");
_scaption = "هورا...!";
_sconfirm = "باشه";
 }else 
{ if (localized._getlocalizedlang(mostCurrent.activityBA)==localized._localized_english) { 
_scaption = "Congrats!";
_smsg = "You have received 30 tickets";
_sconfirm = "Collect";
 }}
;
try {
mostCurrent._sweet2.Initialize(mostCurrent.activityBA,"videoreward");
mostCurrent._sweet2.setAlertType(mostCurrent._sweet2.getTypeSuccess());
mostCurrent._sweet2.withConfirmText(_sconfirm).withContentText(_smsg).withTitleText(_scaption).showCancelButton(anywheresoftware.b4a.keywords.Common.False).show();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("239583767",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _adfader_animationend() throws Exception{
// Runs after the poster's slide-out. A non-empty link is opened with a VIEW intent, and the panel
// is then collapsed to 0×0 so the back-key check no longer treats it as visible.
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
if ((_sposterbannerlink).equalsIgnoreCase("") == false) { 
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_sposterbannerlink);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("236700168",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
mostCurrent._pnlposterbanner.SetLayout((int) (0),(int) (0),(int) (0),(int) (0));
_blanimonrun = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("236700175",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static boolean  _advalidtime() throws Exception{
boolean _bresult = false;
String _slastad = "";
main._posterdata _addata = null;
long _llastad = 0L;
b4a.example.dateutils._period _per = null;
_bresult = anywheresoftware.b4a.keywords.Common.True;
try {
// last_ad.txt holds the time the last poster was shown
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last_ad.txt")) { 
// The file holds DateTime ticks written by _updatelastshownad, parsed through double because they
// were saved with NumberToString.
_slastad = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last_ad.txt");
_addata = new main._posterdata();
_addata.Initialize();
_addata = _getaddata();
if (_slastad.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_llastad = 0L;
_llastad = (long) (Double.parseDouble(_slastad));
_per = new b4a.example.dateutils._period();
_per = mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,_llastad,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Hours elapsed are Days × 24 + Hours from the period. For example, Delay 24 with 1 day 3 hours
// elapsed gives 27, which is not below 24, so the poster may show; 10 hours elapsed gives false.
if (_addata.Delay>0 && (_per.Days*24+_per.Hours)<_addata.Delay) { 
_bresult = anywheresoftware.b4a.keywords.Common.False;
 }else {
_bresult = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }else {
_bresult = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("236765727",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return _bresult;
}
public static String  _animad_animationend() throws Exception{
// Translate animations move only the drawing, so the panel's real layout is set to the end
// position here. Position 1 fills the screen. Position 2 starts at −25 %y plus a 27 %y slide,
// which lands at 2 %y, with 25 %y height.
try {
if (mostCurrent._oadtarget.Position.equals(BA.NumberToString(1))) { 
mostCurrent._pnlposterbanner.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else 
{ if (mostCurrent._oadtarget.Position.equals(BA.NumberToString(2))) { 
mostCurrent._pnlposterbanner.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 }};
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("236503562",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _bannerad_failedtoreceivead(String _error) throws Exception{
// A failed AdMob banner is replaced by a Tapsell one. Type 4 fills the right slot, where
// _showbannerads put AdMob next to a left Tapsell banner; other types use center.
if (_intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}
public static String  _btmain_click() throws Exception{
// The tag set in _createui picks the section. Tags 0 to 6 open section activities directly, and
// tag 7 is the checkout, gated by _blcheckoutblocked.
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
int _senderindex = 0;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_senderindex = (int) (BA.ObjectToNumber(_sender.getTag()));
// A guide voice still talking is stopped before leaving the map or playing the checkout clip.
_stopmpguide();
switch (_senderindex) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._meatsection.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fruitsection.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._icecreamsection.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._cupcakesection.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._cleaningproductsection.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._bakerysection.getObject()));
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._drinksection.getObject()));
 break; }
case 7: {
if (_blcheckoutblocked) { 
// While blocked and not muted, the two clips from the language folder play in turn. When muted,
// the tap does nothing.
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\checkout_blocked_"+BA.NumberToString(_intsoundcounter)+".mp3");
mostCurrent._mpguidevoice.Play();
_intsoundcounter = (int) ((_intsoundcounter+1)%2);
 };
 }else {
// Checkout is unlocked, so the cashier section opens.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._cashiersection.getObject()));
 };
 break; }
}
;
return "";
}
public static String  _checkaddata() throws Exception{
// Asks the advertiser-data downloader for the poster list at _sposterbannerurl. The downloader
// calls back _updatead_ in this module through the target activity and the callback prefix
// "UpdateAd_".
anywheresoftware.b4a.objects.collections.Map _paramcheckad = null;
try {
_paramcheckad = new anywheresoftware.b4a.objects.collections.Map();
_paramcheckad.Initialize();
_paramcheckad.Put((Object)("UpdateAd"),(Object)(_sposterbannerurl));
mostCurrent._adverdatadownloader._targetactivity = main.getObject();
mostCurrent._adverdatadownloader._callbackfunction = "UpdateAd_";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._adverdatadownloader.getObject()),"Download",(Object)(_paramcheckad));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("237027851",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _checkavailablead() throws Exception{
// Only on first creation and with a connection, the downloader fetches the ad-type file. Its reply
// arrives in _updateavailablead_ through the callback prefix "UpdateAvailableAd_".
anywheresoftware.b4a.objects.collections.Map _checkad = null;
if (_blfirsttime) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
try {
_checkad = new anywheresoftware.b4a.objects.collections.Map();
_checkad.Initialize();
_checkad.Put((Object)("CheckAvailableAd"),(Object)(_scheckavailableadurl));
mostCurrent._checkavailableadtype._targetactivity = main.getObject();
mostCurrent._checkavailableadtype._callbackfunction = "UpdateAvailableAd_";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._checkavailableadtype.getObject()),"Download",(Object)(_checkad));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("237421070",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
return "";
}
public static void  _checkconsentandaddads() throws Exception{
// Starts the consent state machine. It returns at its first wait, and control comes back here
// right away.
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
/**
 * Waits for the mobile ads SDK to finish initializing, then installs a request configuration that
 * marks requests as child-directed.
 */
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(main parent) {
this.parent = parent;
}
main parent;
AdViewWrapper.MobileAdsWrapper _m = null;
JavaObject _builder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 starts initialization and suspends on the mobileads_ready wait. The framework
    // re-enters resume in state 1, which applies the configuration and ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_m = new AdViewWrapper.MobileAdsWrapper();
// continues in state 1 once mobile ads are ready
Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
this.state = 1;
return;
case 1:
this.state = -1;
_builder = new JavaObject();
_builder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _m.CreateRequestConfigurationBuilder(Common.ArrayToList(new Object[]{""})));
// Child-directed treatment is set on the builder before SetConfiguration, so it applies to the
// configuration that is installed.
_builder.RunMethod("setTagForChildDirectedTreatment",new Object[]{(Object)(1)});
_m.SetConfiguration(_builder.getObject());
break;

            }
        }
    }
}
/**
 * Empty handler carrying the event name that the consent state machine waits for.
 */
public static void  _mobileads_ready() throws Exception{
}
public static String  _createpnlchecklist() throws Exception{
// Builds the hidden checklist overlay: a dim full-screen panel with a close image, the list
// picture, a pay image and eight ticks. It is added to pnltotal last, so it sits above the map.
anywheresoftware.b4a.objects.ImageViewWrapper _closebt = null;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
int _x = 0;
int _y = 0;
int _itemindex = 0;
mostCurrent._pnlchecklist.Initialize(mostCurrent.activityBA,"pnlIgnore");
// Alpha 100 of 255 over black dims the map behind the list.
mostCurrent._pnlchecklist.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
_closebt = new anywheresoftware.b4a.objects.ImageViewWrapper();
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content.Initialize(mostCurrent.activityBA,"");
_content.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/list.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_closebt.Initialize(mostCurrent.activityBA,"imgCloseCheckList");
_closebt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_closebt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/ic_close.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
// The close image sits at 0.9 %x, 3.1 %y, the same corner as the checklist button it replaces
// while the overlay is open.
mostCurrent._pnlchecklist.AddView((android.view.View)(_closebt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.1),mostCurrent.activityBA));
mostCurrent._pnlchecklist.AddView((android.view.View)(_content.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86.4),mostCurrent.activityBA));
mostCurrent._imgchecklistpay.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgchecklistpay.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgchecklistpay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/pay_0.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
// Sizes use PerXToCurrent, which measures against the activity, not against the content panel. The
// same holds for the tick offsets below.
_content.AddView((android.view.View)(mostCurrent._imgchecklistpay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.6),mostCurrent.activityBA));
_x = 0;
_y = 0;
_itemindex = 0;
// two columns of four ticks, one per section
{
final int step55 = 1;
final int limit55 = (int) (1);
for (_x = (int) (0); (step55 > 0 && _x <= limit55) || (step55 < 0 && _x >= limit55); _x = ((int)(0 + _x + step55))) {
{
final int step56 = 1;
final int limit56 = (int) (3);
for (_y = (int) (0); (step56 > 0 && _y <= limit56) || (step56 < 0 && _y >= limit56); _y = ((int)(0 + _y + step56))) {
// Indexing runs column by column: item = x × 4 + y. For example, item 5 is x 1, y 1, placed at
// 20.6 + 24.5 = 45.1 %x and 19.4 + 14.2 = 33.6 %y.
mostCurrent._imgtick[_itemindex].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgtick[_itemindex].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgtick[_itemindex].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/tick.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
_content.AddView((android.view.View)(mostCurrent._imgtick[_itemindex].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.6),mostCurrent.activityBA)+_x*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.4),mostCurrent.activityBA)+_y*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.4),mostCurrent.activityBA));
_itemindex = (int) (_itemindex+1);
 }
};
 }
};
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlchecklist.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _createsplash() throws Exception{
// Covers the whole activity with the splash picture and fades in the localized title image over
// 1500 ms. It starts the 3 s timer and plays the title sound unless muted.
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
try {
mostCurrent._pnlsplash.Initialize(mostCurrent.activityBA,"ignore");
mostCurrent._pnlsplash.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/splash.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(mostCurrent.activityBA,"");
_image.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_image.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localized/"+localized._getlocalizelangname(mostCurrent.activityBA)+"/splash_text.webp",(int) (mostCurrent._lv.Width/2d),(int) (mostCurrent._lv.Height/2d)).getObject()));
_image.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48.9),mostCurrent.activityBA));
// The splash is added to the activity after pnltotal and after the banners from _createui, so it
// draws above all of them until _removesplash hides it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsplash.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_tmsplash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_image.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
// Sound pool play at full volume on both channels, priority 1, no loop, normal rate.
mostCurrent._sp.Play(_inttitle,1,1,(int) (1),(int) (0),1);};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("235455002",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _createui() throws Exception{
// Lays out the three backgrounds, the decorations and kids, the eight section buttons and the top
// checklist, gift and settings images. On first creation it also starts consent, and it sets up
// ads every time.
Reflection _ref = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _backimg = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _checklist = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
try {
// hide the scroll bar and the over-scroll glow
_ref = new Reflection();
_ref.Target = mostCurrent._hsvmain.getObject();
// Hides the horizontal scroll bar, and over-scroll mode 2 turns off the edge glow.
_ref.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("235717129",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_backimg = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (3)];
{
int d0 = _backimg.length;
for (int i0 = 0;i0 < d0;i0++) {
_backimg[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
{
final int step10 = 1;
final int limit10 = (int) (2);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
_backimg[_i].Initialize(mostCurrent.activityBA,"");
_backimg[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_backimg[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/back_"+BA.NumberToString(_i)+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
// The last background is 64.8 %x wide, so the scrolling content ends at 264.8 %x, the width given
// to the scroll view.
if (_i==2) { 
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(_backimg[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(_backimg[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
 }
};
// Decorations and kids are added before the buttons. The transparent buttons therefore sit above
// them and receive the taps on their areas.
_setitems();
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._btmain.length-1);
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
mostCurrent._btmain[_i].Initialize(mostCurrent.activityBA,"btMain");
// The index stored as tag is what _btmain_click switches on.
mostCurrent._btmain[_i].setTag((Object)(_i));
mostCurrent._btmain[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }
};
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55.8),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60.4),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (59.2),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.9),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (135.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56.3),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (5)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (169),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60.8),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (6)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (199),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.9),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._btmain[(int) (7)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (227.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.5),mostCurrent.activityBA));
_checklist = new anywheresoftware.b4a.objects.ImageViewWrapper();
_checklist.Initialize(mostCurrent.activityBA,"imgCheckList");
_checklist.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_checklist.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/checklist.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
// Tag 0 means the guide has not played yet. The first click sets it to 1.
_checklist.setTag((Object)(0));
mostCurrent._pnltotal.AddView((android.view.View)(_checklist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.3),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"imgGift");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/bt_gift.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.1),mostCurrent.activityBA));
_img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img1.Initialize(mostCurrent.activityBA,"imgSetting");
_img1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/bt_setting.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(_img1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.1),mostCurrent.activityBA));
// Ads are set up on every creation, but the consent configuration only on the first.
if (_blfirsttime) { 
_checkconsentandaddads();};
_initads();
return "";
}
public static String  _fillpages() throws Exception{
// Adds decorative images over the map with endless animations. Repeat count −1 loops forever, and
// repeat mode 2 reverses every other cycle, so each item swings or pulses back and forth.
ImageViewWrapper _img = null;
AnimationPlusWrapper _meatanim = null;
ImageViewWrapper _img1 = null;
AnimationPlusWrapper _bananaanim = null;
ImageViewWrapper _img2 = null;
AnimationPlusWrapper _icecreamanim = null;
ImageViewWrapper _img3 = null;
AnimationPlusWrapper _cheriyanim = null;
ImageViewWrapper _img4 = null;
AnimationPlusWrapper _dishanim = null;
ImageViewWrapper _img5 = null;
ImageViewWrapper _img6 = null;
AnimationPlusWrapper _breadanim = null;
ImageViewWrapper _img7 = null;
AnimationPlusWrapper _drinkanim = null;
ImageViewWrapper _img8 = null;
AnimationPlusWrapper _scananim = null;
ImageViewWrapper _img9 = null;
ImageViewWrapper _img10 = null;
AnimationPlusWrapper _lineanim = null;
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/meat.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img.getObject()),Common.PerXToCurrent((float) (11.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (13.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (14.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_meatanim = new AnimationPlusWrapper();
// Rocks between −8 and 8 degrees around its center, one sweep per second.
_meatanim.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (-8),(float) (8),(View)(_img.getObject()));
_meatanim.setDuration((long) (1000));
_meatanim.setRepeatCount((int) (-1));
_meatanim.setRepeatMode((int) (2));
_meatanim.Start((View)(_img.getObject()));
_img1 = new ImageViewWrapper();
_img1.Initialize(mostCurrent.activityBA,"");
_img1.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/banana.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img1.getObject()),Common.PerXToCurrent((float) (42.8),mostCurrent.activityBA),Common.PerYToCurrent((float) (44.2),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.7),mostCurrent.activityBA),Common.PerYToCurrent((float) (10.7),mostCurrent.activityBA));
_bananaanim = new AnimationPlusWrapper();
_bananaanim.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (3),(float) (-3),(View)(_img1.getObject()));
_bananaanim.setDuration((long) (500));
_bananaanim.setRepeatCount((int) (-1));
_bananaanim.setRepeatMode((int) (2));
_bananaanim.Start((View)(_img1.getObject()));
_img2 = new ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"");
_img2.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/icecream.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img2.getObject()),Common.PerXToCurrent((float) (85.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (31.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (14.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (19.2),mostCurrent.activityBA));
_icecreamanim = new AnimationPlusWrapper();
_icecreamanim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1),(float) (1),(View)(_img2.getObject()));
_icecreamanim.setDuration((long) (800));
_icecreamanim.setRepeatCount((int) (-1));
_icecreamanim.setRepeatMode((int) (2));
_icecreamanim.Start((View)(_img2.getObject()));
_img3 = new ImageViewWrapper();
_img3.Initialize(mostCurrent.activityBA,"");
_img3.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img3.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/cherry.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img3.getObject()),Common.PerXToCurrent((float) (114.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (1.1),mostCurrent.activityBA),Common.PerXToCurrent((float) (9.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (18.1),mostCurrent.activityBA));
_cheriyanim = new AnimationPlusWrapper();
_cheriyanim.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (0),(float) (6),(View)(_img3.getObject()));
_cheriyanim.setDuration((long) (450));
_cheriyanim.setRepeatCount((int) (-1));
_cheriyanim.setRepeatMode((int) (2));
_cheriyanim.Start((View)(_img3.getObject()));
_img4 = new ImageViewWrapper();
_img4.Initialize(mostCurrent.activityBA,"");
_img4.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img4.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/dishwasher.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img4.getObject()),Common.PerXToCurrent((float) (150.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (60.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (5.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
_dishanim = new AnimationPlusWrapper();
// Moves up by 7 %y and back each cycle, after a 1200 ms start offset.
_dishanim.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
_dishanim.setDuration((long) (1100));
_dishanim.setRepeatCount((int) (-1));
_dishanim.SetInterpolator((int) (7));
_dishanim.setStartOffset((long) (1200));
_dishanim.Start((View)(_img4.getObject()));
_img5 = new ImageViewWrapper();
_img5.Initialize(mostCurrent.activityBA,"");
_img5.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img5.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/box.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img5.getObject()),Common.PerXToCurrent((float) (132),mostCurrent.activityBA),Common.PerYToCurrent((float) (60.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (32.8),mostCurrent.activityBA),Common.PerYToCurrent((float) (34.9),mostCurrent.activityBA));
_img6 = new ImageViewWrapper();
_img6.Initialize(mostCurrent.activityBA,"");
_img6.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img6.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/bread.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img6.getObject()),Common.PerXToCurrent((float) (174.7),mostCurrent.activityBA),Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (14.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (17.2),mostCurrent.activityBA));
_breadanim = new AnimationPlusWrapper();
_breadanim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1),(float) (1),(View)(_img6.getObject()));
_breadanim.setDuration((long) (800));
_breadanim.setRepeatCount((int) (-1));
_breadanim.setRepeatMode((int) (2));
_breadanim.Start((View)(_img6.getObject()));
_img7 = new ImageViewWrapper();
_img7.Initialize(mostCurrent.activityBA,"");
_img7.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img7.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/drink.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img7.getObject()),Common.PerXToCurrent((float) (198.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (33.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (13.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (18.1),mostCurrent.activityBA));
_drinkanim = new AnimationPlusWrapper();
_drinkanim.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (12),(float) (-10),(View)(_img7.getObject()));
_drinkanim.setDuration((long) (1150));
_drinkanim.setRepeatCount((int) (-1));
_drinkanim.setRepeatMode((int) (2));
_drinkanim.Start((View)(_img7.getObject()));
_img8 = new ImageViewWrapper();
_img8.Initialize(mostCurrent.activityBA,"");
_img8.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img8.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/scanner.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img8.getObject()),Common.PerXToCurrent((float) (228.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (40.6),mostCurrent.activityBA),Common.PerXToCurrent((float) (7.6),mostCurrent.activityBA),Common.PerYToCurrent((float) (19),mostCurrent.activityBA));
_scananim = new AnimationPlusWrapper();
_scananim.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (0),(float) (14),(View)(_img8.getObject()));
_scananim.setDuration((long) (1500));
_scananim.setRepeatCount((int) (-1));
_scananim.setRepeatMode((int) (2));
_scananim.Start((View)(_img8.getObject()));
_img9 = new ImageViewWrapper();
_img9.Initialize(mostCurrent.activityBA,"");
_img9.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img9.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/cashier.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img9.getObject()),Common.PerXToCurrent((float) (228.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (42.9),mostCurrent.activityBA),Common.PerXToCurrent((float) (23.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (41.9),mostCurrent.activityBA));
_img10 = new ImageViewWrapper();
_img10.Initialize(mostCurrent.activityBA,"");
_img10.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_img10.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/laser_line.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(_img10.getObject()),Common.PerXToCurrent((float) (235),mostCurrent.activityBA),Common.PerYToCurrent((float) (50.1),mostCurrent.activityBA),Common.PerXToCurrent((float) (5.7),mostCurrent.activityBA),Common.PerYToCurrent((float) (0.8),mostCurrent.activityBA));
_lineanim = new AnimationPlusWrapper();
// The laser line slides 7.6 %y down the scanner and back every 1.5 s.
_lineanim.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (Common.PerYToCurrent((float) (7.6),mostCurrent.activityBA)));
_lineanim.setDuration((long) (1500));
_lineanim.setRepeatCount((int) (-1));
_lineanim.setRepeatMode((int) (2));
_lineanim.Start((View)(_img10.getObject()));
// The lock image is brought in front of the cashier artwork. _activity_resume sets its visibility
// together with _blcheckoutblocked.
mostCurrent._imgblocked.Initialize(mostCurrent.activityBA,"imgBlocked");
mostCurrent._imgblocked.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
mostCurrent._imgblocked.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/blocked.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/5d)).getObject()));
mostCurrent._hsvmain.getPanel().AddView((View)(mostCurrent._imgblocked.getObject()),Common.PerXToCurrent((float) (232.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (41.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.6),mostCurrent.activityBA),Common.PerYToCurrent((float) (28.3),mostCurrent.activityBA));
mostCurrent._imgblocked.BringToFront();
return "";
}
public static main._posterdata  _getaddata() throws Exception{
// Reads the poster record stored at position 0 of ad-data.txt. On any failure it returns a freshly
// initialized record, whose ExpireDate 0 makes _showposterbanner treat it as expired.
main._posterdata _addata = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
_addata = new main._posterdata();
_addata.Initialize();
try {
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ad-data.txt",anywheresoftware.b4a.keywords.Common.True);
_addata = (main._posterdata)(_r.ReadObject((long) (0)));
_r.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("236962315",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// A record that cannot be read back still closes the file (Close fails only when it was never opened).
try { _r.Close(); } catch (Exception e9) { };
 };
return _addata;
}
public static String  _globals() throws Exception{
// Rebuilds every per-instance object whenever an activity instance is created. Values set here,
// such as the URLs, replace those of the previous instance.
mostCurrent._btmain = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (15)];
{
int d0 = mostCurrent._btmain.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btmain[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._imgkid = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgkid.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgkid[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._animkidblink = new AnimationDrawable[(int) (4)];
{
int d0 = mostCurrent._animkidblink.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._animkidblink[i0] = new AnimationDrawable();
}
}
;
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
_blfirsttime = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._hsvmain = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._pnlsplash = new anywheresoftware.b4a.objects.PanelWrapper();
_blrewarded = false;
mostCurrent._mpmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_inttitle = 0;
_intkidsound = new int[(int) (4)];
;
_intclick = 0;
_intpaper = 0;
_intcheckoutblock = new int[(int) (2)];
;
_intsoundcounter = 0;
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_sposterbannerurl = "";
// the random query parameter defeats caching
_sposterbannerurl = "https://www.ads-server.example/advertisement-data/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".bazaar.txt?"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (65000)));
mostCurrent._pnlposterbanner = new anywheresoftware.b4a.objects.PanelWrapper();
_sposterbannerlink = "";
_blanimonrun = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._oadtarget = new main._adtarget();
mostCurrent._mediaposterbanner = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
mostCurrent._sweet2 = new de.donmanfred.SweetAlertDialogWrapper();
// The availability file name combines the package name and version code, plus a random number from
// 0 to 64999 as a query.
_scheckavailableadurl = "https://www.ads-server.example/advertisement/"+_spackagename+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+".txt?"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (65000)));
mostCurrent._pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgchecklistpay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (8)];
{
int d0 = mostCurrent._imgtick.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgtick[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgblocked = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ads = new adshelper();
mostCurrent._interstitialadmob = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._tapseladfullbanner = new Tapsell();
_adidtapsellfullbanner = "";
mostCurrent._tapseladvideo = new Tapsell();
_adidtapsellvideo = "";
return "";
}
public static boolean  _hasaddata() throws Exception{
// Only the presence of ad-data.txt is checked. Whether it holds a readable record is left to
// _getaddata.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ad-data.txt")==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _imgchecklist_click() throws Exception{
// Plays the guide on the first open only, plays the paper sound unless muted, then opens the
// checklist.
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the guide voice plays only on the first open
if ((int) (BA.ObjectToNumber(_sender.getTag()))==0) { 
_sender.setTag((Object)(1));
_playguidesound();
 };
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intpaper,1,1,(int) (1),(int) (0),1);};
_openchecklist();
return "";
}
public static String  _imgclosechecklist_click() throws Exception{
// Hides the overlay, clicks, and shows a full-screen ad when Rnd(0, 5) is below 3, three chances
// in five.
mostCurrent._pnlchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intclick,1,1,(int) (1),(int) (0),1);};
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5))<3) { 
_showfullscreenbanner();};
return "";
}
public static String  _imggift_click() throws Exception{
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intclick,1,1,(int) (1),(int) (0),1);};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._awards.getObject()));
return "";
}
public static void  _imgkid_click() throws Exception{
// Starts the kid animation state machine, which returns at its one-second sleep.
ResumableSub_imgKid_Click rsub = new ResumableSub_imgKid_Click(null);
rsub.resume(processBA, null);
}
/**
 * Plays a one-shot animation and the kid's sound when a kid is tapped. It sleeps 1 s and then
 * restores the blink loop. The tapped view stays disabled in between, so repeated taps do not
 * stack animations.
 */
public static class ResumableSub_imgKid_Click extends BA.ResumableSub {
public ResumableSub_imgKid_Click(main parent) {
this.parent = parent;
}
main parent;
int limit10;
int step10;
ImageViewWrapper _osender = null;
int _inttag = 0;
AnimationDrawable _animmove = null;
int _intanimcount = 0;
List _lstanimtime = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        // The states run in order 3, then 11 with the loop states 22, 13 and 23, then 14, 15, 17
        // and 18, which sleeps. State 24 runs after the sleep, and 21 ends the routine. Errors are
        // routed to state 20, which logs them.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 21;
this.catchState = 20;
this.state = 3;
break;

case 3:
this.state = 11;
this.catchState = 20;
_osender = new ImageViewWrapper();
_osender.setObject((ImageView)(Common.Sender(main.mostCurrent.activityBA)));
_inttag = (int) (BA.ObjectToNumber(_osender.getTag()));
_stopmpguide();
_osender.setEnabled(Common.False);
// Stops only the tapped kid's blink; the other kids keep blinking.
main.mostCurrent._animkidblink[_inttag].Stop();
_animmove = new AnimationDrawable();
_animmove.Initialize();
_animmove.setOneShot(Common.True);
_intanimcount = (int) (6);
_lstanimtime = new List();
_lstanimtime.Initialize();
// frame count and frame times differ per kid
switch (BA.switchObjectToInt(_inttag,(int) (0),(int) (1),(int) (2))) {
case 0: 
case 2: 
_intanimcount = (int) (7);
_lstanimtime.AddAll(Common.ArrayToList(new int[]{(int) (100),(int) (100),(int) (500),(int) (100),(int) (100),(int) (100)}));
 break;
case 1: 
_intanimcount = (int) (6);
_lstanimtime.AddAll(Common.ArrayToList(new int[]{(int) (100),(int) (100),(int) (100),(int) (100),(int) (100)}));
 break;
default: 
_intanimcount = (int) (6);
_lstanimtime.AddAll(Common.ArrayToList(new int[]{(int) (100),(int) (100),(int) (500),(int) (100),(int) (100)}));
 break;
}
;
break;

case 11:
this.state = 14;
step10 = 1;
// Frames run from file 2 to _intanimcount inclusive, and frame i uses time i − 2. For kid 0 that
// is files 2 to 7 at 100, 100, 500, 100, 100 and 100 ms; kid 1 uses files 2 to 6 at 100 ms each.
limit10 = (int) (_intanimcount);
_i = (int) (2) ;
this.state = 22;
break;

case 22:
this.state = 14;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 13;
break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step10));
break;

case 13:
this.state = 23;
_animmove.AddFrame((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"main/kid_"+BA.NumberToString(_inttag)+"/"+BA.NumberToString(_i)+".webp",(int) (main.mostCurrent._lv.Width/3d),(int) (main.mostCurrent._lv.Height/3d)).getObject()),(int)(BA.ObjectToNumber(_lstanimtime.Get((int) (_i-2)))));
break;

case 14:
this.state = 15;
// The one-shot drawable replaces the blink drawable as the background before it starts.
_osender.setBackground((android.graphics.drawable.Drawable)(_animmove.getObject()));
_animmove.Start();
break;

case 15:
this.state = 18;
if (main.mostCurrent._starter._mute==Common.False) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
main.mostCurrent._sp.Play(main._intkidsound[_inttag],1,1,(int) (1),(int) (0),1);
break;

case 18:
this.state = 21;
// Suspends for 1000 ms and resumes in state 24.
Common.Sleep(main.mostCurrent.activityBA,this,(int) (1000));
this.state = 24;
return;

case 20:
this.state = 21;
this.catchState = 0;
Common.LogImpl("236372535",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
break;

case 21:
this.state = -1;
this.catchState = 0;
break;

case 24:
this.state = 21;
_animmove.Stop();
// Puts the blink drawable back, restarts it and re-enables the view.
_osender.setBackground((android.graphics.drawable.Drawable)(main.mostCurrent._animkidblink[_inttag].getObject()));
main.mostCurrent._animkidblink[_inttag].Start();
_osender.setEnabled(Common.True);
break;

            }
        } catch (Exception e) {
            // Without an active catch state the error propagates. Otherwise it is recorded and the
            // machine jumps to the logging state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
        }
    }
}
public static String  _imgsetting_click() throws Exception{
// Click sound unless muted, then the settings screen. Returning from it may set the
// settings-changed flag that resume checks.
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intclick,1,1,(int) (1),(int) (0),1);};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
return "";
}
public static String  _initadmobfullscreenbanner() throws Exception{
// Creates the AdMob interstitial with the token from starter and loads the first ad.
// _interstitialadmob_adclosed loads the next one.
try {
mostCurrent._interstitialadmob.Initialize(mostCurrent.activityBA,"interstitialAdmob",mostCurrent._starter._admobfullscreenbannertoken);
mostCurrent._interstitialadmob.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("238928390",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _initadmobvideo() throws Exception{
// Prepares the rewarded-video helper and fetches a video. Its events come back under the RewardAd
// prefix, which _rewardad_rewarded handles.
try {
mostCurrent._ads._initialize(processBA);
mostCurrent._ads._fetchrewardedvideoad(mostCurrent._starter._admobvideo,main.getObject(),"RewardAd");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("239256069",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _initads() throws Exception{
// Sets up banners, full-screen ads and video ads only when ads are enabled in starter and a
// connection exists. The network follows _intadtype.
try {
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_showbannerads();
_initfullscreenbanners();
_initvideoads();
 };
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("237879819",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _initfullscreenbanners() throws Exception{
try {
if (_intadtype==4 || _intadtype==6) { 
_initadmobfullscreenbanner();
 }else {
_inittapsellfullbannerscreen();
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("238010895",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _initsounds() throws Exception{
// Loads the kid, click, paper, title and checkout sounds into a sound pool, and prepares the
// looping background music and the guide voice player.
int _i = 0;
try {
// At most five sound-pool streams can play at once.
mostCurrent._sp.Initialize((int) (5));
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_intkidsound.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_intkidsound[_i] = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\kid_"+BA.NumberToString(_i)+".mp3");
 }
};
mostCurrent._mpmusic.Initialize2(processBA,"MP");
mostCurrent._mpmusic.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\bgmusic.mp3");
// The background music loops at 30% volume on both channels.
mostCurrent._mpmusic.SetVolume((float) (0.3),(float) (0.3));
mostCurrent._mpmusic.setLooping(anywheresoftware.b4a.keywords.Common.True);
_intclick = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\click.mp3");
_intpaper = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\paper.mp3");
// The title and checkout clips come from the language folder given by cpublic._getfilepath for the
// current language.
_inttitle = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\title.mp3");
_intcheckoutblock[(int) (0)] = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\checkout_blocked_0.mp3");
_intcheckoutblock[(int) (1)] = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\checkout_blocked_1.mp3");
mostCurrent._mpguidevoice.Initialize();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("235389464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _inittapsellfullbannerscreen() throws Exception{
// Initializes Tapsell and requests a full-screen ad in the configured zone. The ad id arrives
// later in _tapsell_onadavailable.
try {
mostCurrent._tapseladfullbanner.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
mostCurrent._tapseladfullbanner.setDebugMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tapseladfullbanner.requestAd(mostCurrent._starter._tapsellfullscreenbannertoken,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("238207495",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _inittapsellvideo() throws Exception{
try {
mostCurrent._tapseladvideo.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
mostCurrent._tapseladvideo.setDebugMode(anywheresoftware.b4a.keywords.Common.False);
_requesttapsellvideo();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("238600711",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _initvideoads() throws Exception{
try {
if (_intadtype==4 || _intadtype==6) { 
_initadmobvideo();
 }else {
_inittapsellvideo();
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("239125007",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _interstitialadmob_adclosed() throws Exception{
// Loads the next interstitial as soon as one is closed, so the next show finds one ready.
mostCurrent._interstitialadmob.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _openchecklist() throws Exception{
// Shows tick i for each section that starter reports as done, picks pay_1 or pay_0 by the
// payment-unlock state, and then makes the overlay visible.
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._imgtick.length-1);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))) {
mostCurrent._imgtick[_i].setVisible(mostCurrent._starter._issectiondone(_i));
 }
};
if (mostCurrent._starter._ispaymentunlock()) { 
mostCurrent._imgchecklistpay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/pay_1.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
 }else {
mostCurrent._imgchecklistpay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checklist/pay_0.webp",(int) (mostCurrent._lv.Width/5d),(int) (mostCurrent._lv.Height/4d)).getObject()));
 };
mostCurrent._pnlchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _playguidesound() throws Exception{
// Starts the guide-voice state machine, which returns at its 300 ms sleep.
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
/**
 * Initializes the guide player if needed and, unless muted, waits 300 ms, then loads and plays
 * how_to.mp3 from the language folder.
 */
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(main parent) {
this.parent = parent;
}
main parent;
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
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
break;

case 4:
this.state = 9;
if (main.mostCurrent._mpguidevoice.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
main.mostCurrent._mpguidevoice.Initialize();
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (main.mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
// The short pause is taken before the guide clip starts, and state 17 plays it once the sleep
// ends.
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,(int) (300));
this.state = 17;
return;

case 17:
this.state = 13;
_ssound = main.mostCurrent._cpublic._getfilepath(main.mostCurrent.activityBA,main.mostCurrent._starter._intlanguage,"sounds")+"guide\\how_to.mp3";
main.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
main.mostCurrent._mpguidevoice.Play();
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("235782668",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(main.mostCurrent.activityBA)),0);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
        }
    }
}
public static String  _posterbanner_click() throws Exception{
// Empty: the poster is handled by _posterbanner_touch.
return "";
}
public static String  _posterbanner_touch(int _action,float _x,float _y) throws Exception{
// On finger-up, reads the target from the panel tag, stores its link and starts the slide-out for
// positions 1 and 2. The link is opened by _adfader_animationend once the slide ends.
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
anywheresoftware.b4a.objects.AnimationWrapper _adfader = null;
try {
switch (_action) {
case android.view.MotionEvent.ACTION_UP: {
// Down and move events do nothing.
if (_action==android.view.MotionEvent.ACTION_UP) { 
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
_sender.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag was set in _showposterbanner, and it replaces _oadtarget with the same object.
mostCurrent._oadtarget = (main._adtarget)(_sender.getTag());
_sposterbannerlink = mostCurrent._oadtarget.Link;
if (_blanimonrun==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._oadtarget.Position.equals(BA.NumberToString(1))) { 
_adfader = new anywheresoftware.b4a.objects.AnimationWrapper();
_adfader.InitializeTranslate(mostCurrent.activityBA,"AdFader",(float) (0),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_adfader.setDuration((long) (1000));
_adfader.Start((android.view.View)(mostCurrent._pnlposterbanner.getObject()));
_blanimonrun = anywheresoftware.b4a.keywords.Common.True;
 }else if (mostCurrent._oadtarget.Position.equals(BA.NumberToString(2))) {
_adfader = new anywheresoftware.b4a.objects.AnimationWrapper();
_adfader.InitializeTranslate(mostCurrent.activityBA,"AdFader",(float) (0),(float) (0),(float) (0),(float) (0-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA)));
_adfader.setDuration((long) (1000));
_adfader.Start((android.view.View)(mostCurrent._pnlposterbanner.getObject()));
_blanimonrun = anywheresoftware.b4a.keywords.Common.True;
 };
try {
mostCurrent._mediaposterbanner.Stop();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("236569124",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
 break; }
}
;
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("236569132",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void initializeProcessGlobals() {
     // Runs each module's _process_globals once per process, with dateutils first. A failure is
     // rethrown unchecked, so creation stops instead of continuing half-initialized.
     if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                		dateutils._process_globals();
main._process_globals();
cashiersection._process_globals();
meatsection._process_globals();
cpublic._process_globals();
starter._process_globals();
awards._process_globals();
awardmachine._process_globals();
cleaningproductsection._process_globals();
drinksection._process_globals();
fruitsection._process_globals();
bakerysection._process_globals();
about._process_globals();
addownloader._process_globals();
adverdatadownloader._process_globals();
checkavailableadtype._process_globals();
cupcakesection._process_globals();
firebasemessaging._process_globals();
icecreamsection._process_globals();
localized._process_globals();
notificationlauncher._process_globals();
setting._process_globals();
httputils2service._process_globals();
		xuiviewsutils._process_globals();
		
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
     }
        
	}
public static String  _process_globals() throws Exception{
// Process-lifetime defaults: ad type 1, which means Tapsell, no pending ad requests, and checkout
// blocked until the first resume checks the payment state.
_typeface1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_typefacelocalized = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_intadtype = (int) (1);
_spackagename = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_tmsplash = new anywheresoftware.b4a.objects.Timer();
_bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.False;
_bllshowvideo = anywheresoftware.b4a.keywords.Common.False;
_blcheckoutblocked = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _rate_oncancel() throws Exception{
// The dialog's Exit button dismisses it and finishes the activity, which is what the back press
// led to.
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("237289988",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _rate_ondismiss() throws Exception{
return "";
}
public static String  _rate_onconfirm() throws Exception{
// Dismisses the dialog, then sends an EDIT intent with the store details URI for this package. If
// no app handles it, the error is only logged.
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("237355525",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.EDIT","bazaar://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("237355535",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _removesplash() throws Exception{
// Disables the timer first, so a tick cannot follow a pause-time removal, then fades the splash
// out over 500 ms.
try {
_tmsplash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("235651590",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _requesttapsellvideo() throws Exception{
// Requests a Tapsell video for the zone in starter. When it is ready, _tapsell_onadavailable
// stores its id and shows it if a request is pending.
try {
mostCurrent._tapseladvideo.requestAd(mostCurrent._starter._tapsellvideo,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("238666244",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _rewardad_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _rewardad_receivead() throws Exception{
return "";
}
public static String  _rewardad_rewarded(Object _amount) throws Exception{
// AdMob grants its reward directly, while Tapsell sets _blrewarded and waits for the next resume.
_addticketaftervideo();
return "";
}
public static String  _setitems() throws Exception{
// Decorations are added before the kids, so the kids draw above them.
_fillpages();
_setpeople();
return "";
}
public static String  _setpeople() throws Exception{
// Builds one two-frame blink animation per kid, attaches each as the kid image's background with
// the index as tag, and places the four kids on the map.
int _i = 0;
try {
// each kid blinks: open eyes for a random time, then closed for 200 ms
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._animkidblink.length-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
mostCurrent._animkidblink[_i].Initialize();
// Rnd(1000, 2000) is drawn once per kid at setup, so each kid keeps its own open-eye time, between
// 1000 and 1999 ms, for as long as the view lives.
mostCurrent._animkidblink[_i].AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/kid_"+BA.NumberToString(_i)+"/0.webp",(int) (mostCurrent._lv.Width/3d),(int) (mostCurrent._lv.Height/3d)).getObject()),anywheresoftware.b4a.keywords.Common.Rnd((int) (1000),(int) (2000)));
mostCurrent._animkidblink[_i].AddFrame((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main/kid_"+BA.NumberToString(_i)+"/1.webp",(int) (mostCurrent._lv.Width/3d),(int) (mostCurrent._lv.Height/3d)).getObject()),(int) (200));
 }
};
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._imgkid.length-1);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
mostCurrent._imgkid[_i].Initialize(mostCurrent.activityBA,"imgKid");
mostCurrent._imgkid[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgkid[_i].setTag((Object)(_i));
mostCurrent._imgkid[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._animkidblink[_i].getObject()));
mostCurrent._animkidblink[_i].Start();
 }
};
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._imgkid[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.7),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._imgkid[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (113.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.7),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._imgkid[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (140.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._hsvmain.getPanel().AddView((android.view.View)(mostCurrent._imgkid[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (216.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.7),mostCurrent.activityBA));
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("236306972",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showadmobbannerad(String _where) throws Exception{
// Adds an AdMob banner at the rectangle from cpublic._getadmobsize, read as left, top, width and
// height. Center uses the smart banner size, and any other place uses the standard banner.
anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
int[] _bannersize = null;
try {
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_bannersize = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_where);
switch (BA.switchObjectToInt(_where,"center")) {
case 0: {
_bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
 break; }
default: {
_bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_bannerad.getObject()),_bannersize[(int) (0)],_bannersize[(int) (1)],_bannersize[(int) (2)],_bannersize[(int) (3)]);
_bannerad.LoadAd();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("238797331",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showadmobfullscreenbanner() throws Exception{
try {
if (mostCurrent._interstitialadmob.IsInitialized() && mostCurrent._interstitialadmob.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._interstitialadmob.Show(mostCurrent.activityBA);
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("238993926",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showadmobvideo() throws Exception{
try {
if (mostCurrent._ads._isavailablerewardedvideoad()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ads._showrewardedvideoad();
 }else {
mostCurrent._ads._fetchrewardedvideoad(mostCurrent._starter._admobvideo,main.getObject(),"RewardAd");
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("239321608",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showbannerads() throws Exception{
// Small screens, below starter's size threshold, get one centered banner: AdMob for type 4,
// Tapsell otherwise. Larger screens split by type. Type 4 puts Tapsell on the left and AdMob on
// the right, type 6 one centered AdMob banner, types 1, 2, 3, 5 and 7 two Tapsell banners, and any
// other value one centered Tapsell banner.
try {
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// small screens get a single centered banner
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
if (_intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
switch (_intadtype) {
case 4: {
_showtapsellbannerad("left");
_showadmobbannerad("right");
 break; }
case 6: {
_showadmobbannerad("center");
 break; }
case 1: 
case 2: 
case 3: 
case 5: 
case 7: {
_showtapsellbannerad("left");
_showtapsellbannerad("right");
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
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("237945382",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showfullscreenbanner() throws Exception{
// Shows a full-screen ad only when ads are enabled and a connection exists: the AdMob interstitial
// for types 4 and 6, Tapsell otherwise.
try {
if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
if (_intadtype==4 || _intadtype==6) { 
_showadmobfullscreenbanner();
 }else {
_showtapsellfullbannerscreen();
 };
 };
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("238076441",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showposterbanner() throws Exception{
// Shows the cached poster on first creation. It must not be expired, its image must exist, the
// delay since the last poster must have passed, and the remove-ads state must match its adType.
// Afterwards it always schedules a fresh download of the poster list when online.
main._posterdata _addata = null;
boolean _bresume = false;
String _sadvoicefile = "";
BitmapDrawable _bd = null;
AnimationPlusWrapper _animad = null;
if (_blfirsttime) { 
if (_hasaddata()) { 
_addata = new main._posterdata();
_addata.Initialize();
_addata = _getaddata();
// ExpireDate is compared with DateTime ticks. An expired record leads to the else branch, which
// deletes its image.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_addata.ExpireDate) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.Download))==anywheresoftware.b4a.keywords.Common.True && _advalidtime()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._oadtarget.Initialize();
_bresume = anywheresoftware.b4a.keywords.Common.False;
// adType 0: everyone, 1: only without ad removal, 2: only with ad removal
switch (BA.switchObjectToInt(_addata.adType,0,1,2)) {
case 0: {
_bresume = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._starter._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_bresume = anywheresoftware.b4a.keywords.Common.True;
 }else {
_bresume = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 2: {
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._starter._skeyremoveads)==anywheresoftware.b4a.keywords.Common.True) { 
_bresume = anywheresoftware.b4a.keywords.Common.True;
 }else {
_bresume = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
}
;
if (_bresume) { 
mostCurrent._pnlposterbanner.Initialize(mostCurrent.activityBA,"PosterBanner");
mostCurrent._oadtarget.Name = _addata.Name;
mostCurrent._oadtarget.Position = BA.NumberToString(_addata.Position);
// Only http and https links are accepted. Any other link leaves Link empty, and tapping then only
// closes the poster.
if (_addata.Link.startsWith("http://") || _addata.Link.startsWith("https://")) { 
mostCurrent._oadtarget.Link = _addata.Link;
 };
mostCurrent._pnlposterbanner.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlposterbanner.setTag((Object)(mostCurrent._oadtarget));
try {
_bd = new BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.Download),mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._pnlposterbanner.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 } 
       catch (Exception e49) {
			processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("236438068",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
// Local name of the optional voice file. An empty or missing file means the poster stays silent.
_sadvoicefile = mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.DownloadVoice);
// Positions "1", "2" and "3" map to cases 0, 1 and 2. Position 3 adds no panel and only plays the
// voice.
switch (BA.switchObjectToInt(mostCurrent._oadtarget.Position,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
// full screen poster sliding up from the bottom
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlposterbanner.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlposterbanner.BringToFront();
_animad = new AnimationPlusWrapper();
// Starts at 100 %y, fully off screen, and slides up by 100 %y. animAd_AnimationEnd then fixes the
// real layout at 0, 0.
_animad.InitializeTranslate(mostCurrent.activityBA,"animAd",(float) (0),(float) (0),(float) (0),(float) (0-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_animad.setDuration((long) (1000));
_animad.Start((android.view.View)(mostCurrent._pnlposterbanner.getObject()));
if (_sadvoicefile.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile)==anywheresoftware.b4a.keywords.Common.True) { 
try {
mostCurrent._mediaposterbanner.Initialize();
mostCurrent._mediaposterbanner.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile);
mostCurrent._mediaposterbanner.Play();
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
anywheresoftware.b4a.keywords.Common.LogImpl("236438093",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
 break; }
case 1: {
// top banner sliding down from above the screen
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlposterbanner.getObject()),(int) (0),-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._pnlposterbanner.BringToFront();
_animad = new AnimationPlusWrapper();
// Starts at −25 %y and slides down 27 %y, ending 2 %y below the top edge, where
// _animad_animationend places the layout.
_animad.InitializeTranslate(mostCurrent.activityBA,"animAd",(float) (0),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA)));
_animad.Start((android.view.View)(mostCurrent._pnlposterbanner.getObject()));
_animad.setDuration((long) (1000));
if (_sadvoicefile.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile)==anywheresoftware.b4a.keywords.Common.True) { 
try {
mostCurrent._mediaposterbanner.Initialize();
mostCurrent._mediaposterbanner.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile);
mostCurrent._mediaposterbanner.Play();
 } 
       catch (Exception e96) {
			processBA.setLastException(e96);
anywheresoftware.b4a.keywords.Common.LogImpl("236438114",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
 break; }
case 2: {
if (_sadvoicefile.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile)==anywheresoftware.b4a.keywords.Common.True) { 
try {
mostCurrent._mediaposterbanner.Initialize();
mostCurrent._mediaposterbanner.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile);
mostCurrent._mediaposterbanner.Play();
 } 
       catch (Exception e124) {
			processBA.setLastException(e124);
anywheresoftware.b4a.keywords.Common.LogImpl("236438128",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
 break; }
}
;
// Records the time shown, and _advalidtime measures the next Delay from it.
_updatelastshownad(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 };
 }else {
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.Download));
 } 
       catch (Exception e137) {
			processBA.setLastException(e137);
anywheresoftware.b4a.keywords.Common.LogImpl("236438149",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// Runs after this sub returns and refreshes ad-data.txt and the files for a later launch, whether
// or not a poster was shown.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"CheckAdData");};
 };
return "";
}
public static String  _showtapsellbannerad(String _where) throws Exception{
// Adds a 320×50 dip panel on the bottom edge and fills it with a Tapsell banner. The right slot
// uses the second banner token, so two banners on one screen use different zones.
Tapsell _tapsel = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _id = "";
int _bx = 0;
try {
_tapsel = new Tapsell();
_tapsel.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_id = "";
_id = mostCurrent._starter._tapsellbannertoken;
_bx = 0;
switch (BA.switchObjectToInt(_where,"left","center","right")) {
case 0: {
_bx = (int) (0);
 break; }
case 1: {
// Centered: (screen width − 320 dip) / 2. For example, on a 1280 px wide screen at density 2, 320
// dip is 640 px, giving x = 320.
_bx = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/2d);
 break; }
case 2: {
_id = mostCurrent._starter._tapsellbannertoken2;
_bx = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
 break; }
}
;
// Top is 100 %y minus 50 dip, so the banner's bottom meets the screen's bottom.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),_bx,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tapsel.fillBannerAd((android.view.View)(_p.getObject()),_id,(int) (1));
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("238141983",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showtapsellfullbannerscreen() throws Exception{
// Shows the ready Tapsell ad if there is one, then always requests the next ad, so the following
// call may find one ready.
try {
if ((_adidtapsellfullbanner).equalsIgnoreCase("") == false) { 
mostCurrent._tapseladfullbanner.showAd(_adidtapsellfullbanner,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (2),anywheresoftware.b4a.keywords.Common.False);
 };
_inittapsellfullbannerscreen();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("238469642",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showtapsellvideo() throws Exception{
// With an ad id ready, clears the pending flag and shows the video. Without one, it requests a
// video and leaves the flag set, so _tapsell_onadavailable shows it on arrival.
try {
if ((_adidtapsellvideo).equalsIgnoreCase("") == false) { 
_bllshowvideo = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tapseladvideo.showAd(_adidtapsellvideo,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (2),anywheresoftware.b4a.keywords.Common.True);
 }else {
_requesttapsellvideo();
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("238731786",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showvideo() throws Exception{
// Video request routing: AdMob for types 4 and 6 and Tapsell otherwise. It does nothing when ads
// are disabled or there is no connection.
try {
if (mostCurrent._starter._blshowad==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
if (_intadtype==4 || _intadtype==6) { 
// AdMob has no ad-ready event that would show the video later, so the request ends here.
_bllshowvideo = anywheresoftware.b4a.keywords.Common.False;
_showadmobvideo();
 }else {
_showtapsellvideo();
 };
 };
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("239190551",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _stopmpguide() throws Exception{
// When muted, the guide player is never started by the shown paths, so the stop is skipped.
try {
if (mostCurrent._starter._mute==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("235848199",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsell_onadavailable(String _zoneid,String _ad) throws Exception{
// Matches the zone against starter's tokens, ignoring case. A full-screen ad id is only stored,
// while a video id is shown at once if a video request is pending.
try {
if (_zoneid.equalsIgnoreCase(mostCurrent._starter._tapsellfullscreenbannertoken)) { 
_adidtapsellfullbanner = _ad;
 }else if(_zoneid.equalsIgnoreCase(mostCurrent._starter._tapsellvideo)) { 
_adidtapsellvideo = _ad;
if (_bllshowvideo) { 
_showtapsellvideo();};
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("238273036",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsell_onadshowfinished(String _zoneid,String _ad,boolean _completed,boolean _rewarded) throws Exception{
// Both completed and rewarded must be true. The tickets follow on the next _activity_resume.
if (_completed && _rewarded==anywheresoftware.b4a.keywords.Common.True) { 
_blrewarded = anywheresoftware.b4a.keywords.Common.True;}
;
return "";
}
public static String  _tapsell_onclosed(String _zoneid,String _ad) throws Exception{
return "";
}
public static String  _tapsell_onexpiring(String _zoneid,String _ad) throws Exception{
// An expiring ad's id is emptied, so show calls request a new ad instead of showing a stale one.
try {
if (_zoneid.equalsIgnoreCase(mostCurrent._starter._tapsellfullscreenbannertoken)) { 
_adidtapsellfullbanner = "";
 }else if(_zoneid.equalsIgnoreCase(mostCurrent._starter._tapsellvideo)) { 
_adidtapsellvideo = "";
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("238338568",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tmsplash_tick() throws Exception{
// The splash is removed before the poster, so a full-screen poster slides over the map and not
// over the splash.
_removesplash();
_showposterbanner();
return "";
}
public static String  _updatead_(String _result) throws Exception{
// Parses the JSON array from the poster-list download and rewrites ad-data.txt with each record.
// It queues images and voices for the Add action that are not yet stored and deletes them for
// Remove. Queued files go to the downloader when at least one is missing and a connection exists.
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _adlist = null;
anywheresoftware.b4a.objects.collections.Map _admap = null;
main._posterdata _addata = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
anywheresoftware.b4a.objects.collections.Map _getwhat = null;
int _i = 0;
String _internalfile = "";
String _sadvoicefile = "";
try {
// Removing the old file first means the record read later comes only from this reply.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ad-data.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ad-data.txt");
 };
// files still to be downloaded: local name -> remote address
_getwhat = new anywheresoftware.b4a.objects.collections.Map();
_getwhat.Initialize();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_result);
_adlist = new anywheresoftware.b4a.objects.collections.List();
_adlist = _jp.NextArray();
_admap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step8 = 1;
final int limit8 = (int) (_adlist.getSize()-1);
// For an empty array the loop does not run, and ad-data.txt stays deleted. _hasaddata then reports
// no poster.
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
_admap.setObject((java.util.Map)(_adlist.Get(_i)));
_addata = new main._posterdata();
_addata.Initialize();
_addata.Name = BA.ObjectToString(_admap.Get((Object)("Name")));
_addata.ExpireDate = BA.ObjectToLongNumber(_admap.Get((Object)("ExpireDate")));
_addata.Link = BA.ObjectToString(_admap.Get((Object)("Link")));
_addata.Action = BA.ObjectToString(_admap.Get((Object)("Action")));
_addata.adType = (int) (BA.ObjectToNumber(_admap.Get((Object)("Type"))));
_addata.Delay = (int) (BA.ObjectToNumber(_admap.Get((Object)("Delay"))));
_addata.Position = (int) (BA.ObjectToNumber(_admap.Get((Object)("Position"))));
_addata.Pause = (int) (BA.ObjectToNumber(_admap.Get((Object)("Pause"))));
_addata.Download = BA.ObjectToString(_admap.Get((Object)("Download")));
_addata.DownloadVoice = BA.ObjectToString(_admap.Get((Object)("DownloadVoice")));
try {
// Each record is written at position 0 of ad-data.txt, so the one _getaddata later reads is the
// last element of the array.
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ad-data.txt",anywheresoftware.b4a.keywords.Common.False);
_r.WriteObject((Object)(_addata),anywheresoftware.b4a.keywords.Common.False,(long) (0));
_r.Flush();
_r.Close();
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("237093409",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_internalfile = mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.Download);
_sadvoicefile = mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.DownloadVoice);
// Actions are matched exactly: "Add" is case 0 and "Remove" case 1. Any other action neither
// downloads nor deletes.
switch (BA.switchObjectToInt(_addata.Action,"Add","Remove")) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internalfile)==anywheresoftware.b4a.keywords.Common.False) { 
// Keys are local file names and values the remote addresses, so a file requested twice is queued
// once.
_getwhat.Put((Object)(_internalfile),(Object)(_addata.Download));
 };
if (_sadvoicefile.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadvoicefile)==anywheresoftware.b4a.keywords.Common.False) { 
_getwhat.Put((Object)(_sadvoicefile),(Object)(_addata.DownloadVoice));
 };
 };
 break; }
case 1: {
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internalfile);
 } 
       catch (Exception e43) {
			processBA.setLastException(e43);
anywheresoftware.b4a.keywords.Common.LogImpl("237093433",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
if (_sadvoicefile.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_addata.DownloadVoice));
 };
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("237093441",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 break; }
}
;
 }
};
// The downloader is called only when at least one file is missing and a connection exists.
if (_getwhat.getSize()>0) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._addownloader.getObject()),"Download",(Object)(_getwhat));};
 };
 } 
       catch (Exception e57) {
			processBA.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("237093452",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _updateavailablead_(String _result) throws Exception{
// Parses the reply through double, so "4" and "4.0" both give 4. An unparsable reply keeps the
// previous type.
try {
_intadtype = (int) (Double.parseDouble(_result));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("237486597",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _updatelastshownad(String _lastad) throws Exception{
// Replaces last_ad.txt with the given tick count, which _advalidtime reads back.
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last_ad.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last_ad.txt");
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last_ad.txt",_lastad);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("236831238",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _videoreward_oncancel() throws Exception{
// Both buttons of the reward dialog only dismiss it. The tickets were saved before the dialog
// opened.
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("239649284",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _videoreward_ondismiss() throws Exception{
return "";
}
public static String  _videoreward_onconfirm() throws Exception{
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("239714820",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _ignore_click() throws Exception{
// Click handler for the splash panel. Tapping the splash does nothing, and the timer alone removes
// it.
return "";
}
public static String  _pnlignore_click() throws Exception{
// Click handler for the checklist overlay's dim background. A tap there changes nothing, and the
// overlay closes only through its close image or the back key.
return "";
}
/**
 * Target of the shown poster, kept as the panel tag. Position holds the number as text, such as
 * "1" or "2", which is how the animation handlers compare it.
 */
public static class _adtarget{
public boolean IsInitialized;
public String Name;
public String Link;
public String Position;
public void Initialize() {
IsInitialized = true;
Name = "";
Link = "";
Position = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One poster record as parsed in _updatead_ and stored in ad-data.txt. ExpireDate is in DateTime
 * ticks, Delay is in hours, adType 0, 1 or 2 selects the audience, and Position 1, 2 or 3 selects
 * the layout.
 */
public static class _posterdata{
public boolean IsInitialized;
public String Name;
public long ExpireDate;
public String Download;
public int Pause;
public String Link;
public String Action;
public int Delay;
public int adType;
public int Position;
public String DownloadVoice;
public void Initialize() {
IsInitialized = true;
Name = "";
ExpireDate = 0L;
Download = "";
Pause = 0;
Link = "";
Action = "";
Delay = 0;
adType = 0;
Position = 0;
DownloadVoice = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
