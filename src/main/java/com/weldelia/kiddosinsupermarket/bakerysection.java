/*
 * Runs a matching game. The player drags a path view to join three left-hand picture panels to the
 * three right-hand panels whose colours were paired with them. The Android lifecycle methods hand
 * off to the B4A runtime's event raising. Startup runs onCreate, then a layout poll, then
 * afterFirstLayout, then the globals and activity_create handlers, which build the colour maps,
 * sounds, views and ads. Each match the path view reports hides that pair, shows a full picture
 * and raises a counter; three matches end a round, and after three rounds the section is marked
 * done on a checklist and the activity closes. Game state sits in static fields and in fields of
 * the instance held in mostCurrent, so every handler works on whichever instance is current.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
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
 * Implements B4AActivity so the runtime can register menu items and raise the handlers below by
 * their lower-case names.
 */
public class bakerysection extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set; every static handler reaches views through it.
	 */
	public static bakerysection mostCurrent;
	/**
	 * Static, so the layout poll can see whether the first real layout has already been handled
	 * for the current instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * handler as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created once by the first onCreate and reused by later instances
	 * and by the resumable subs.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until afterFirstLayout runs, which
     * onResume uses to tell first creation apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so a later onCreate can finish that stale
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached results of subExists, so the handler lookup runs at most once per instance;
     * the null state means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean _blfirsttime = false;
/**
 * Rounds completed so far; _checkgiftwin ends the level when it reaches 3.
 */
public static int _intwincounter = 0;
public static int _intput = 0;
/**
 * Index of this section, parsed from a starter field in _globals. It picks the guide sound files
 * and the checklist tick to reveal.
 */
public static int _currentsection = 0;
/**
 * This field and its neighbours hold sound-pool ids returned by Load in _initsounds, and are
 * passed to Play later.
 */
public static int _intcorrect = 0;
public static int _intwin = 0;
public static int _intlevelcomplete = 0;
/**
 * Matches needed per round; _globals sets it to 3, the number of panel pairs shown.
 */
public static int _intcorrectanswer = 0;
/**
 * Matches made in the current round, raised after each onMatch animation and reset to 0 in
 * CheckWin when the round is won.
 */
public static int _intcorrectanswercount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public ir.torrovik.pathfinding.ARPathView _pathview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
/**
 * Maps each left-column row (keys 0, 1, 2, inserted in order) to the right-column row it is paired
 * with. _fillgame replaces it each round.
 */
public anywheresoftware.b4a.objects.collections.Map _mpselectedpairs = null;
/**
 * Three left-side colours in insertion order. Position i here goes with left row i, both in
 * addMatch and in the onMatch lookup.
 */
public anywheresoftware.b4a.objects.collections.Map _mpcolor1 = null;
public anywheresoftware.b4a.objects.collections.Map _mpcolor2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
/**
 * Two columns of three panels each: index 0 is the left column and index 1 the right. Each panel
 * hosts one b4ximageview layout.
 */
public anywheresoftware.b4a.objects.PanelWrapper[][] _pnlgroup = null;
/**
 * Full-screen panel added last, so it lies over everything. It is shown while a match animates and
 * hidden again when play may go on.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlblocktouch = null;
/**
 * Centred picture shown after each match, hidden until onMatch loads a bitmap into it.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfinal = null;
/**
 * Eight checklist ticks, one per section index 0 to 7. LevelComplete gathers them into an array
 * indexed by section.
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
 * Single player shared by the hint and done voices; each voice stops or replaces whatever it was
 * playing.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpguidevoice = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale; later
		// instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.bakerysection");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (bakerysection).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before setContentView, so the window flags must come
        // before the layout is attached.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the previous instance's context so nothing raises events through it until
        // afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is started here after 5 ms;
        // otherwise the starter helper is left to run the passed WaitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real size, then runs afterFirstLayout once. The
	 * static flag stops a second run if the runnable is posted again.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the poll re-posts
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so percentage-based positions computed
			// later use a fixed screen size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; this stale one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.bakerysection");
        
        // Weak, so the shared process context does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for each new activity, so views added in activity_create get ids
        // counted from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: the create event is raised for the shell host first,
        // and the activity wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.bakerysection", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the per-activity globals, because _globals reads starter
        // fields when it parses _currentsection.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (bakerysection) Create, isFirst = " + isFirst + " **");
        // Raised synchronously, so the whole UI from activity_create exists before isFirst is
        // cleared and before resume.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current; then this one gets no
		// resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bakerysection) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that API levels below 11, which
        // lack it, still run this code.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

/**
 * Builds the screen in a fixed order: colour maps, sounds, UI, ads. The hint voice plays only on
 * the process's first creation, when _firsttime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_blfirsttime = _firsttime;
// Must run before _createui: _fillgame loops over _mpcolor1.getSize(), and an empty map would
// leave the panels without images or matches.
_initmap();
_initsounds();
_createui();
_initads();
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_playguidesound();
 };
return "";
}
/**
 * Stops the guide voice when the activity leaves the foreground. Any error is stored as the last
 * exception and logged, not rethrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute) && mostCurrent._mpguidevoice.IsInitialized() && mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("248824328",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by an AdMob view created with the event name BannerAd when it gets no ad. A replacement
 * banner is then placed at the right when _intadtype is 4 (the layout where AdMob sits at the
 * right), and centred otherwise.
 */
public static String  _bannerad_failedtoreceivead(String _errorid) throws Exception{
if (mostCurrent._main._intadtype==4) { 
_showtapsellbannerad("right");
 }else {
_showtapsellbannerad("center");
 };
return "";
}
/**
 * Called after each completed round. With _intwincounter at 3 the level ends; otherwise the win
 * sound plays (unless muted) and _replay deals a new round.
 */
public static String  _checkgiftwin() throws Exception{
if (_intwincounter==3) { 
_levelcomplete();
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
mostCurrent._sp.Play(_intwin,1,1,(int) (1),(int) (0),1);
 };
_replay();
 };
return "";
}
/**
 * Starts a resumable sub with a null parent and runs it right away; it runs until its first Sleep
 * and returns there.
 */
public static void  _checkwin() throws Exception{
ResumableSub_CheckWin rsub = new ResumableSub_CheckWin(null);
rsub.resume(processBA, null);
}
/**
 * State machine for CheckWin. Each case sets the next state and breaks back to the loop, and Sleep
 * saves the state and returns until the runtime resumes it.
 */
public static class ResumableSub_CheckWin extends BA.ResumableSub {
public ResumableSub_CheckWin(com.weldelia.kiddosinsupermarket.bakerysection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.bakerysection parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops until state -1. An exception thrown while catchState is nonzero jumps to that state
    // instead of leaving the sub.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// From here on, errors go to state 11, which logs them and ends the sub.
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
if (true) break;

case 4:
this.state = 9;
// Example: with _intcorrectanswer 3, the third match makes the count 3 and the round is won; after
// the first or second match play goes on.
if (_intcorrectanswer==_intcorrectanswercount) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// The count is reset before the 500 ms pause, so a stray match in that pause counts toward the
// next round.
case 6:
this.state = 9;
_intcorrectanswercount = (int) (0);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 13;
return;
case 13:
this.state = 9;
_intwincounter = (int) (_intwincounter+1);
_checkgiftwin();
if (true) break;

// Not yet won: hiding the blocker lets the player draw the next line.
case 8:
this.state = 9;
mostCurrent._pnlblocktouch.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 9:
this.state = 12;
;
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("248562195",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {
            // catchState 0 means no try block is active, so the exception goes up to the caller.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Stacks the views in this order: background image, path view, game panel, and last the touch
 * blocker. A failure anywhere is logged, and the views already added stay on screen.
 */
public static String  _createui() throws Exception{
ir.torrovik.pathfinding.ARDataReader _rdr = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _iv = null;
int _i = 0;
int _j = 0;
try { _rdr = new ir.torrovik.pathfinding.ARDataReader();
mostCurrent._pathview.Initialize(processBA,"pathView");
// The path view's setup has its own try block, so a missing pattern asset is logged while the rest
// of the UI is still built.
try { mostCurrent._pathview.setPenColors(new int[]{(int) (0xff00deff),(int) (0xffffe401),(int) (0xff1ca851)});
mostCurrent._pathview.setTarget(_rdr.readAsset(processBA,"bakery_section/pattern.bin"));
mostCurrent._pathview.setBackgroundMask(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pathview.setPenSize(50);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("248234509",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._im.Initialize(mostCurrent.activityBA,"f");
// Added before the path view so the background image lies beneath the drawn lines.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._im.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pathview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the ImageView in a JavaObject so setScaleType and setImageBitmap can be called by
// reflection with FIT_XY, which stretches the background to fill the screen.
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._im.getObject());
_iv = new anywheresoftware.b4j.object.JavaObject();
_iv.InitializeStatic("android.widget.ImageView.ScaleType");
_jo.RunMethod("setScaleType",new Object[]{_iv.GetField("FIT_XY")});
_jo.RunMethod("setImageBitmap",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bakery_section/back.webp").getObject())});
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
{
final int step13 = 1;
// The outer loop covers both columns (length 2, so i runs 0 to 1) and the inner loop covers rows 0
// to 2.
final int limit13 = (int) (mostCurrent._pnlgroup.length-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
{
final int step14 = 1;
final int limit14 = (int) (2);
for (_j = (int) (0); (step14 > 0 && _j <= limit14) || (step14 < 0 && _j >= limit14); _j = ((int)(0 + _j + step14))) {
mostCurrent._pnlgroup[_i][_j].Initialize(mostCurrent.activityBA,"");
// Example: column 1, row 2 sits at x = 1.5% + 76.8% = 78.3% and y = 5.7% + 2 × 28.6% = 62.9%, with
// size 20.2% by 31.5% of the screen.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlgroup[_i][_j].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76.8),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.6),mostCurrent.activityBA)*_j),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31.5),mostCurrent.activityBA));
// Each panel loads the b4ximageview layout. _fillgame later finds that custom view through the tag
// of a descendant view.
mostCurrent._pnlgroup[_i][_j].LoadLayout("b4ximageview",mostCurrent.activityBA);
 }
};
 }
};
mostCurrent._imgfinal.Initialize(mostCurrent.activityBA,"");
// Gravity FILL with CENTER makes the loaded picture fill the centred view area.
mostCurrent._imgfinal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgfinal.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgfinal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
// Fills the first round only after all panels exist, since _fillgame loads images into them and
// sets their tags.
_fillgame();
// The event prefix ignore maps clicks to the empty _ignore_click, so the blocker swallows touches
// without doing anything.
mostCurrent._pnlblocktouch.Initialize(mostCurrent.activityBA,"ignore");
mostCurrent._pnlblocktouch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlblocktouch.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("248234555",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Deals a round. It picks a random row pairing and three distinct picture numbers, registers a
 * colour match with the path view for each pair, and loads the two image halves into the paired
 * panels. It also makes all six panels visible again after the last round hid them.
 */
public static String  _fillgame() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mpkeys = null;
int _i = 0;
int _index1 = 0;
int _index2 = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group15;
int index15;
int groupLen15;
try { mostCurrent._mpselectedpairs = _getrandommap();
_mpkeys = new anywheresoftware.b4a.objects.collections.Map();
_mpkeys.Initialize();
// Keys are drawn from 0 to 9, and a repeat only overwrites its own key, so the loop ends with
// three distinct picture numbers in insertion order.
while (_mpkeys.getSize()<3) {
_mpkeys.Put((Object)(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10))),(Object)(1));
 }
;
{
final int step6 = 1;
// _mpcolor1 holds three entries, so i runs 0 to 2. Each i is one pair: left row i and right row
// _mpselectedpairs(i).
final int limit6 = (int) (mostCurrent._mpcolor1.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
mostCurrent._pnlgroup[(int) (0)][_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlgroup[(int) (1)][_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
// Because the keys were put in as 0, 1, 2, _index1 equals i; _index2 is the shuffled right-hand
// row.
_index1 = (int)(BA.ObjectToNumber(mostCurrent._mpselectedpairs.GetKeyAt(_i)));
_index2 = (int)(BA.ObjectToNumber(mostCurrent._mpselectedpairs.GetValueAt(_i)));
// Tells the path view that colour i of the left set and the colour at the paired right position
// form a match; onMatch receives these colours back.
mostCurrent._pathview.addMatch((int)(BA.ObjectToNumber(mostCurrent._mpcolor1.GetValueAt(_index1))),(int)(BA.ObjectToNumber(mostCurrent._mpcolor2.GetValueAt(_index2))));
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Searches every descendant of the panel for the view whose tag is the b4ximageview instance,
// since that custom view is reached through the tag.
group15 = mostCurrent._pnlgroup[(int) (0)][_index1].GetAllViewsRecursive();
index15 = 0;
groupLen15 = group15.getSize();
for (;index15 < groupLen15;index15++){
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group15.Get(index15));
if (_v.getTag() instanceof com.weldelia.kiddosinsupermarket.b4ximageview) { 
((com.weldelia.kiddosinsupermarket.b4ximageview)(_v.getTag()))._load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bakery_section/halves/"+BA.ObjectToString(_mpkeys.GetKeyAt(_i))+".webp");
// Stores the picture number on the left panel, so onMatch can load the matching full picture from
// it.
mostCurrent._pnlgroup[(int) (0)][_index1].setTag(_mpkeys.GetKeyAt(_i));
 };
 }
;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The right panel of the pair gets the same picture number with the _1 suffix, so both halves
// share one number.
group15 = mostCurrent._pnlgroup[(int) (1)][_index2].GetAllViewsRecursive();
index15 = 0;
groupLen15 = group15.getSize();
for (;index15 < groupLen15;index15++){
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group15.Get(index15));
if (_v.getTag() instanceof com.weldelia.kiddosinsupermarket.b4ximageview) { 
((com.weldelia.kiddosinsupermarket.b4ximageview)(_v.getTag()))._load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bakery_section/halves/"+BA.ObjectToString(_mpkeys.GetKeyAt(_i))+"_1.webp");
 };
 }
;
 }
};
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("248365636",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Returns a Map from 0, 1, 2 to a random permutation of 0, 1, 2. Each step takes a random
 * remaining value and removes it from the pool. On error the map may be partly filled.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getrandommap() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.List _innernumbers = null;
int _i = 0;
int _index = 0;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
try { _innernumbers = new anywheresoftware.b4a.objects.collections.List();
_innernumbers.Initialize();
_innernumbers.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0),(int) (1),(int) (2)}));
{
final int step5 = 1;
final int limit5 = (int) (2);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
// Example: Rnd(0,3) gives 2, so key 0 maps to 2 and the pool becomes [0,1]; Rnd(0,2) gives 0, so
// key 1 maps to 0; key 2 takes the last value, 1.
_index = (int)(BA.ObjectToNumber(_innernumbers.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_innernumbers.getSize()))));
_innernumbers.RemoveAt(_innernumbers.IndexOf((Object)(_index)));
_mp.Put((Object)(_i),(Object)(_index));
 }
};
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("248431123",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return _mp;
}
/**
 * Raised as the globals event before activity_create. It resets every per-activity field and
 * counter, so a recreated activity starts a new game with zero rounds.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pathview = new ir.torrovik.pathfinding.ARPathView();
mostCurrent._im = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mpselectedpairs = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpcolor1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpcolor2 = new anywheresoftware.b4a.objects.collections.Map();
_intcorrectanswer = (int) (3);
_intcorrectanswercount = (int) (0);
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
// Builds the 2 by 3 grid of fresh panel wrappers that _createui indexes as [column][row].
mostCurrent._pnlgroup = new anywheresoftware.b4a.objects.PanelWrapper[(int) (2)][];
{
int d0 = mostCurrent._pnlgroup.length;
int d1 = (int) (3);
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlgroup[i0] = new anywheresoftware.b4a.objects.PanelWrapper[d1];
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._pnlgroup[i0][i1] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
}
;
mostCurrent._pnlblocktouch = new anywheresoftware.b4a.objects.PanelWrapper();
_blfirsttime = anywheresoftware.b4a.keywords.Common.False;
_intwincounter = (int) (0);
mostCurrent._imgfinal = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtick_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intput = (int) (0);
_intcorrect = (int) (0);
_intwin = (int) (0);
_intlevelcomplete = (int) (0);
mostCurrent._mpguidevoice = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// Parsed with Double.parseDouble and then truncated, so a non-numeric starter value throws
// NumberFormatException here.
_currentsection = (int)(Double.parseDouble(mostCurrent._starter._bakery_section));
return "";
}
/**
 * Click handler for a close view, presumably one in the checklist layout; it simply closes the
 * activity.
 */
public static String  _imgclosechecklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows banners only when ads are enabled and the internet check passes. An error is logged with
 * its message only.
 */
public static String  _initads() throws Exception{
try { if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_showbannerads();
 };
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("249086473",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds both colour maps. Insertion order matters: position i in _mpcolor1 is what onMatch uses
 * to find left row i.
 */
public static String  _initmap() throws Exception{
try { mostCurrent._mpcolor1.Initialize();
mostCurrent._mpcolor1.Put((Object)("purple"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (0),(int) (246))));
mostCurrent._mpcolor1.Put((Object)("navy"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (1),(int) (0),(int) (103))));
mostCurrent._mpcolor1.Put((Object)("blue"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (228))));
mostCurrent._mpcolor2.Initialize();
mostCurrent._mpcolor2.Put((Object)("green"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (253),(int) (0))));
mostCurrent._mpcolor2.Put((Object)("yellow"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (251),(int) (251),(int) (0))));
mostCurrent._mpcolor2.Put((Object)("red"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (241),(int) (0),(int) (0))));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("247972367",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _initsounds() throws Exception{
// The pool is created with 5 streams. A failed load leaves that id at the 0 from _globals, and the
// error is logged.
try { mostCurrent._sp.Initialize((int) (5));
_intcorrect = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\correct_0.mp3");
_intwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\correct_1.mp3");
_intput = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\put.mp3");
_intlevelcomplete = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound\\level_complete.mp3");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("248037901",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the end-of-level resumable sub. It returns at the first Sleep and finishes the activity
 * later.
 */
public static void  _levelcomplete() throws Exception{
ResumableSub_LevelComplete rsub = new ResumableSub_LevelComplete(null);
rsub.resume(processBA, null);
}
/**
 * End-of-level sequence: level sound, full-screen banner flag, then either an immediate close or
 * an animated checklist tick. Without a catch state, errors go to the caller.
 */
public static class ResumableSub_LevelComplete extends BA.ResumableSub {
public ResumableSub_LevelComplete(com.weldelia.kiddosinsupermarket.bakerysection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.bakerysection parent;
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
// parent is null; parent.mostCurrent and the other parent accesses read static fields, so the null
// reference is never dereferenced.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._sp.Play(parent._intlevelcomplete,1,1,(int) (1),(int) (0),1);
 if (true) break;

case 4:
this.state = 5;
// Sets a flag in main for a full-screen banner; main decides when to show it.
parent.mostCurrent._main._bllshowfullscreenbanner = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 14;
// If this section was already done, the checklist is skipped and the activity closes at once.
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
// The checklist panel uses the pnlIgnore event name, so its empty click handler absorbs touches
// while it is shown.
_pnlchecklist = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlchecklist.Initialize(mostCurrent.activityBA,"pnlIgnore");
parent.mostCurrent._pnltotal.AddView((android.view.View)(_pnlchecklist.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The eight tick fields are used after the checklist layout loads, by matching view names.
_pnlchecklist.LoadLayout("checklist",mostCurrent.activityBA);
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (0)];
{
int d0 = _imgs.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgs[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// Array index equals section index, so _imgs[_currentsection] is this section's tick.
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[]{parent.mostCurrent._imgtick_0,parent.mostCurrent._imgtick_1,parent.mostCurrent._imgtick_2,parent.mostCurrent._imgtick_3,parent.mostCurrent._imgtick_4,parent.mostCurrent._imgtick_5,parent.mostCurrent._imgtick_6,parent.mostCurrent._imgtick_7};
 if (true) break;

// State 15 tests the loop condition, state 12 is the body and state 16 the step; together they
// make a for loop from 0 to 7.
case 10:
this.state = 13;
step14 = 1;
limit14 = (int) (_imgs.length-1);
_i = (int) (0);
this.state = 15;
if (true) break;

case 15:
this.state = 13;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 12;
if (true) break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step14));
if (true) break;

case 12:
this.state = 16;
// Runs before _addsection, so this section's tick still shows its old, not-done state and can be
// animated in below.
_imgs[_i].setVisible(parent.mostCurrent._starter._issectiondone(_i));
 if (true) break;

case 13:
this.state = 14;
;
// Records the section as done only after the ticks were set, and before the done voice plays.
parent.mostCurrent._starter._addsection(parent._currentsection);
_pnlchecklist.SetVisibleAnimated((int) (20),anywheresoftware.b4a.keywords.Common.True);
_playdonesound();
// The 500 ms pause lets the checklist fade in before this section's tick appears.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 17;
return;
case 17:
this.state = 14;
;
// The tick fades in over one second, and the activity closes after a further three seconds.
_imgs[parent._currentsection].SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,3000);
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
/**
 * Raised by the path view when the player joins two colours; the pair of colours is copied into
 * the resumable sub.
 */
public static void  _pathview_onmatch(int _color,int _color2) throws Exception{
ResumableSub_pathView_onMatch rsub = new ResumableSub_pathView_onMatch(null,_color,_color2);
rsub.resume(processBA, null);
}
/**
 * Finds which pair was joined, hides both panels, shows the full picture for 1.5 seconds, counts
 * the match and calls CheckWin. Errors go to state 28, which logs them.
 */
public static class ResumableSub_pathView_onMatch extends BA.ResumableSub {
public ResumableSub_pathView_onMatch(com.weldelia.kiddosinsupermarket.bakerysection parent,int _color,int _color2) {
this.parent = parent;
this._color = _color;
this._color2 = _color2;
}
com.weldelia.kiddosinsupermarket.bakerysection parent;
int _color;
int _color2;
int _intindex = 0;
int _indexa = 0;
int _indexb = 0;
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
this.state = 29;
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 28;
// The blocker goes up first, so no other line can be drawn while this match animates.
parent.mostCurrent._pnlblocktouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_intindex = (int) (-1);
if (true) break;

case 4:
this.state = 11;
// switchObjectToInt returns the position of the matching left colour. Example: a colour equal to
// the second _mpcolor1 value gives 1, so _intindex is 1.
switch (BA.switchObjectToInt(_color,(int)(BA.ObjectToNumber(parent.mostCurrent._mpcolor1.GetValueAt((int) (0)))),(int)(BA.ObjectToNumber(parent.mostCurrent._mpcolor1.GetValueAt((int) (1)))),(int)(BA.ObjectToNumber(parent.mostCurrent._mpcolor1.GetValueAt((int) (2)))))) {
case 0: {
this.state = 6;
;
_intindex = (int) (0);
 if (true) break;
}
case 1: {
this.state = 8;
;
_intindex = (int) (1);
 if (true) break;
}
case 2: {
this.state = 10;
;
_intindex = (int) (2);
 if (true) break;
}
}
if (true) break;

case 6:
this.state = 11;
if (true) break;

case 8:
this.state = 11;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 22;
// Still -1 means _color was not a left colour, so the search tries _color2 against the left
// colours.
if (_intindex==-1) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 21;
// the first group's colour may arrive as the second colour
switch (BA.switchObjectToInt(_color2,(int)(BA.ObjectToNumber(parent.mostCurrent._mpcolor1.GetValueAt((int) (0)))),(int)(BA.ObjectToNumber(parent.mostCurrent._mpcolor1.GetValueAt((int) (1)))),(int)(BA.ObjectToNumber(parent.mostCurrent._mpcolor1.GetValueAt((int) (2)))))) {
case 0: {
this.state = 16;
;
_intindex = (int) (0);
 if (true) break;
}
case 1: {
this.state = 18;
;
_intindex = (int) (1);
 if (true) break;
}
case 2: {
this.state = 20;
;
_intindex = (int) (2);
 if (true) break;
}
}
if (true) break;

case 16:
this.state = 21;
if (true) break;

case 18:
this.state = 21;
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
// _intindex is a colour position, which equals the left row (keys are 0, 1, 2 in order); the
// paired right row is then read from the map.
_indexa = (int)(BA.ObjectToNumber(parent.mostCurrent._mpselectedpairs.GetKeyAt(_intindex)));
_indexb = (int)(BA.ObjectToNumber(parent.mostCurrent._mpselectedpairs.GetValueAt(_intindex)));
parent.mostCurrent._pnlgroup[(int) (0)][_indexa].setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlgroup[(int) (1)][_indexb].setVisible(anywheresoftware.b4a.keywords.Common.False);
// The tag was set in _fillgame to the picture number for this pair.
_inttag = (int)(BA.ObjectToNumber(parent.mostCurrent._pnlgroup[(int) (0)][_indexa].getTag()));
// Decodes the picture sampled to a quarter of the layout's width and height, so far less memory is
// used than a full-size decode would take.
parent.mostCurrent._imgfinal.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bakery_section/"+BA.NumberToString(_inttag)+".webp",(int) (parent.mostCurrent._lv.Width/(double)4),(int) (parent.mostCurrent._lv.Height/(double)4)).getObject());
parent.mostCurrent._imgfinal.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 23:
this.state = 26;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._mute)) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._sp.Play(parent._intcorrect,1,1,(int) (1),(int) (0),1);
 if (true) break;

case 26:
this.state = 29;
// Sleeps 1.5 s so the picture stays up before it fades out and the match is counted.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1500);
this.state = 30;
return;
case 30:
this.state = 29;
;
parent.mostCurrent._imgfinal.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
// Counted only after the animation, so CheckWin sees the finished match and unlocks touches or
// ends the round.
parent._intcorrectanswercount = (int) (parent._intcorrectanswercount+1);
_checkwin();
 if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("248496692",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 29:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Plays this section's done voice from a language-dependent folder that cpublic resolves, after
 * stopping any voice already playing.
 */
public static String  _playdonesound() throws Exception{
String _ssound = "";
// Stop runs only when the player is playing.
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mpguidevoice.IsInitialized())) { 
mostCurrent._mpguidevoice.Initialize();
 };
if (mostCurrent._mpguidevoice.IsPlaying()) { 
mostCurrent._mpguidevoice.Stop();
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._mute)) { 
// Example: with _currentsection 3, the file name ends in guide\done_3.mp3 under the folder for the
// current language.
_ssound = mostCurrent._cpublic._getfilepath(mostCurrent.activityBA,mostCurrent._starter._intlanguage,"sounds")+"guide\\done_"+BA.NumberToString(_currentsection)+".mp3";
mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
mostCurrent._mpguidevoice.Play();
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("248168971",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the hint-voice resumable sub, which returns during its 100 ms sleep before the voice
 * loads.
 */
public static void  _playguidesound() throws Exception{
ResumableSub_PlayGuideSound rsub = new ResumableSub_PlayGuideSound(null);
rsub.resume(processBA, null);
}
/**
 * Prepares the player and, unless muted, plays this section's hint voice after a short delay.
 * Errors go to state 15, which logs them.
 */
public static class ResumableSub_PlayGuideSound extends BA.ResumableSub {
public ResumableSub_PlayGuideSound(com.weldelia.kiddosinsupermarket.bakerysection parent) {
this.parent = parent;
}
com.weldelia.kiddosinsupermarket.bakerysection parent;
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
// The 100 ms sleep gives the newly built screen a moment before the voice loads.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 17;
return;
case 17:
this.state = 13;
;
_ssound = parent.mostCurrent._cpublic._getfilepath(parent.mostCurrent.activityBA,parent.mostCurrent._starter._intlanguage,"sounds")+"guide\\hint_"+BA.NumberToString(_currentsection)+".mp3";
parent.mostCurrent._mpguidevoice.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ssound);
parent.mostCurrent._mpguidevoice.Play();
 if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("248103436",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Starts a new round: clears the drawn lines, deals new pairs, then lifts the blocker so the
 * player can draw again.
 */
public static String  _replay() throws Exception{
// Clearing before _fillgame keeps old lines out of the new round while the new matches are added.
try { mostCurrent._pathview.clear();
_fillgame();
mostCurrent._pnlblocktouch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("248693257",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds an AdMob banner: a smart banner when centred and a standard one otherwise, placed with the
 * left, top, width and height array from cpublic.
 */
public static String  _showadmobbannerad(String _position) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
int[] _admobsize = null;
try { _bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_admobsize = mostCurrent._cpublic._getadmobsize(mostCurrent.activityBA,_position);
// switchObjectToInt gives 0 for center and -1 for any other position, which then falls to the
// default case.
switch (BA.switchObjectToInt(_position,"center")) {
case 0: {
_bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
 break; }
default: {
_bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._admobbannertoken,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_BANNER);
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(_bannerad.getObject()),_admobsize[(int) (0)],_admobsize[(int) (1)],_admobsize[(int) (2)],_admobsize[(int) (3)]);
_bannerad.LoadAd();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("249283091",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Chooses ad placement. Small screens get one centred banner; larger ones get a left/right or
 * centred layout by _intadtype.
 */
public static String  _showbannerads() throws Exception{
try { if (mostCurrent._starter._blshowad) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// Screens smaller than the starter threshold have room only for a single centred banner.
if (mostCurrent._lv.getApproximateScreenSize()<mostCurrent._starter._fscreensize) { 
if (mostCurrent._main._intadtype==4) { 
_showadmobbannerad("center");
 }else {
_showtapsellbannerad("center");
 };
 }else {
// The returned index is a position in the list, not the ad type. Example: _intadtype 7 is at
// position 4 and gets left and right banners; 4 is at position 5 and gets one of each; 6 gives a
// centred AdMob banner; other values give one centred banner.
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
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("249152037",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Places a 320 by 50 dip panel on the bottom edge and fills it with a banner, using the second
 * banner token for the right-hand slot.
 */
public static String  _showtapsellbannerad(String _position) throws Exception{
ir.tapsell.sdk.b4a.Tapsell _tapsell = null;
anywheresoftware.b4a.objects.PanelWrapper _pnltapsell = null;
String _tapselltoken = "";
int _width = 0;
try { _tapsell = new ir.tapsell.sdk.b4a.Tapsell();
_tapsell.initialize(mostCurrent.activityBA,mostCurrent._starter._tapselltoken);
_pnltapsell = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltapsell.Initialize(mostCurrent.activityBA,"");
_tapselltoken = mostCurrent._starter._tapsellbannertoken;
// Example at density 2 on a 1080 px wide screen: width is 640 px, so a centred banner starts at x
// = 220 and a right-hand one at x = 440.
_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320));
int _x = 0;
_x = (int) (0);
// An unknown position matches no case, so it stays at x = 0 with the first token.
switch (BA.switchObjectToInt(_position,"left","center","right")) {
case 0: {
_tapselltoken = mostCurrent._starter._tapsellbannertoken;
 break; }
case 1: {
_x = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_width)/(double)2);
 break; }
case 2: {
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_width);
_tapselltoken = mostCurrent._starter._tapsellbannertoken2;
 break; }
}
;
// The top edge is the screen height minus 50 dip, so the banner sits on the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(_pnltapsell.getObject()),_x,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tapsell.fillBannerAd(_pnltapsell.getObject(),_tapselltoken,(int) (1));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("249217567",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Runs main's process-globals initializer by reflection. Any failure, such as a missing class or
 * method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Lets the runtime get this activity's class without creating an instance.
 */
public static Class<?> getObject() {
    return bakerysection.class;
}

/**
 * The runtime adds menu items here. The list is created on first use, so null means no items.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}



/**
 * Routes a menu click to the handler named eventName_click.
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
 * Builds the options menu from the stored items, unless a hook has already handled it. Returning
 * false when there are no items shows no menu.
 */
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // Enables the action bar home button by reflection, but only when a handler for it exists.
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
				// Passes the value 1, Android's show-as-action-if-room flag, by reflection for API
				// level 11 and above.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The lower-cased event name matches how the runtime looks up handlers by name.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}

/**
 * The home button raises activity_actionbarhomeclick; other items go through the default handling.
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
/**
 * Always returns true, so the menu is shown after hooks have had a chance to change it.
 */
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
    /**
     * Raises the focus handler only when one exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs the keypress handler, either at once or posted to the main handler for the back key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null result or true means the handler consumed the key. An unhandled back key finishes
		 * the activity itself.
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
    /**
     * Lets a hook handle the key first. Then, if a keypress handler exists, it decides whether the
     * key is consumed.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is reported as consumed at once and the handler
			// runs later on the handler queue.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Same handling for key-up. A null result or true from the handler consumes the key.
	 */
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
	/**
	 * Stores the new intent, so later getIntent calls see it rather than the launching one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    /**
     * Raises activity_pause with the finishing state as its user-closed flag, then, unless
     * dontPause is set, marks the process paused and clears mostCurrent.
     */
    @Override 	
    public void onPause() {
		super.onPause();
        // Returns early when no UI was built yet or a newer instance is current, so no stale pause
        // event is raised.
        if (_activity == null)
        {
            return;
        }
        if (this != mostCurrent)
        {
            return;
        }
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (bakerysection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (bakerysection) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A still-running instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears the previous-instance reference so a destroyed activity is neither finished again nor
	 * held.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current at once but raises activity_resume later, posted to the handler.
     */
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event. It is dropped if another instance became current or mostCurrent was
     * cleared before it ran.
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
            BA.LogInfo("** Activity (bakerysection) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to the runtime, then to hooks with the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which resets the fields through _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult event per permission, with true only when it was granted;
 * grantResults is read at the same index.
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
 * Empty on purpose: clicks on the blocker panel land here and do nothing.
 */
public static String  _ignore_click() throws Exception{
return "";
}
public static String  _pnlignore_click() throws Exception{
return "";
}
/**
 * No process-level globals are declared for this activity.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
