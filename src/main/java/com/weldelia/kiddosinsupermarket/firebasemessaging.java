package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service behind Firebase messaging. It shows notifications from incoming data messages and stores
 * the current registration token in fcm_token.dat.
 */
public class firebasemessaging extends  android.app.Service {
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			// Forwards the broadcast to the service. When an intent is present it travels whole in
			// the "b4a_internal_intent" extra, so the service can read what the receiver got.
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. Static members that read it dereference null while
     * the service is not running.
     */
    static firebasemessaging mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is built once per process. Later service instances reuse it and skip the
        // global initialisation.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Process globals of main must exist before any event of this service runs. A
                // failure here aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // Must come before service_create is raised, because _service_create writes to
        // mostCurrent._service.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here. onStartCommand raises it
        // later, just before the first start is handled.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point. It forwards with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the start cannot be handled now, creation and start are queued together, so
    	// service_create always precedes service_start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not restart this service after killing it. A new start intent is needed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The starting intent is wrapped and passed only when service_start declares a
    		// parameter.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// Raised while processBA.service and mostCurrent are still set, so the handler can reach
		// them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public cashiersection _cashiersection = null;
public meatsection _meatsection = null;
public cpublic _cpublic = null;
public starter _starter = null;
public awards _awards = null;
public awardmachine _awardmachine = null;
public cleaningproductsection _cleaningproductsection = null;
public drinksection _drinksection = null;
public fruitsection _fruitsection = null;
public bakerysection _bakerysection = null;
public about _about = null;
public addownloader _addownloader = null;
public adverdatadownloader _adverdatadownloader = null;
public checkavailableadtype _checkavailableadtype = null;
public cupcakesection _cupcakesection = null;
public icecreamsection _icecreamsection = null;
public localized _localized = null;
public notificationlauncher _notificationlauncher = null;
public setting _setting = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Fields of one notification parsed from a JSON push. The whole structure is also written to
 * noticication.dat.
 */
public static class _notificationbigpicturestructure{
public boolean IsInitialized;
public String Action1Tag;
public String Action1Title;
public String Action2Tag;
public String Action2Title;
public String Action3Tag;
public String Action3Title;
public String ActivityParameter;
public boolean AutoCancel;
public String BigContentTitle;
public String BigPicture;
public String ContentInfo;
public String ContentText;
public String ContentTitle;
public long[] CustomVibrate;
public String ID;
public String LargeIcon;
public int Priority;
public String PushType;
public int[] SetCustomLight;
public String SummaryText;
public String Ticker;
public String sActivity;
/**
 * Every string becomes "" and every array gets length 0. The later equalsIgnoreCase("") tests
 * depend on this and never see null.
 */
public void Initialize() {
IsInitialized = true;
BigContentTitle = "";
SummaryText = "";
BigPicture = "";
ContentInfo = "";
ContentText = "";
ContentTitle = "";
CustomVibrate = new long[(int) (0)];
SetCustomLight = new int[(int) (0)];
AutoCancel = false;
ID = "";
Action1Title = "";
Action1Tag = "";
Action2Title = "";
Action2Tag = "";
Action3Title = "";
Action3Tag = "";
Ticker = "";
Priority = 0;
LargeIcon = "";
sActivity = "";
PushType = "";
ActivityParameter = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Runs as a resumable sub with a null parent. parent.mostCurrent and parent._fm are static, so
 * reading them through the null reference does not throw.
 */
public static void  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(firebasemessaging parent,anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
firebasemessaging parent;
anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message;
String _sdata = "";
String _sbase64 = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _bigcontenttitle = "";
String _summarytext = "";
String _id = "";
String _bigpicture = "";
String _autocancel = "";
String _action1title = "";
String _action1tag = "";
String _action2title = "";
String _action2tag = "";
String _action3title = "";
String _action3tag = "";
String _setcustomlight = "";
String _customvibrate = "";
String _ticker = "";
String _contentinfo = "";
String _contenttext = "";
String _contenttitle = "";
String _priority = "";
String _largeicon = "";
String _sactivity = "";
String _pushtype = "";
String _activityparameter = "";
_notificationbigpicturestructure _onotificationbigpicturestructure = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
nb6 _notificationnb6 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmapbigpicture = null;
httpjob _j = null;
Object _oactivity = null;
anywheresoftware.b4a.objects.NotificationWrapper _nnotification = null;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";
anywheresoftware.b4a.objects.NotificationWrapper _n = null;

// State machine of the resumable sub; on an exception execution continues at catchState.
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
this.state = 110;
this.catchState = 109;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 109;
_sdata = "";
_sbase64 = "";
// The "title" entry selects the mode: "JSON", "SILENT" or anything else. The "body" entry carries
// the payload.
_sdata = BA.ObjectToString(_message.GetData().Get((Object)("title")));
_sbase64 = BA.ObjectToString(_message.GetData().Get((Object)("body")));
 if (true) break;

case 4:
//if
this.state = 107;
// Case-insensitive, so "json" also selects the JSON branch.
if (_sdata.equalsIgnoreCase("JSON")) { 
this.state = 6;
}else {
this.state = 68;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//try
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body is Base64-encoded JSON text. Keys missing from the root map go through
// BA.ObjectToString.
_parser.Initialize(parent.mostCurrent._cpublic._frombase64(processBA,_sbase64));
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_bigcontenttitle = BA.ObjectToString(_root.Get((Object)("BigContentTitle")));
_summarytext = BA.ObjectToString(_root.Get((Object)("SummaryText")));
_id = BA.ObjectToString(_root.Get((Object)("ID")));
_bigpicture = BA.ObjectToString(_root.Get((Object)("BigPicture")));
_autocancel = BA.ObjectToString(_root.Get((Object)("AutoCancel")));
_action1title = BA.ObjectToString(_root.Get((Object)("Action1Title")));
_action1tag = BA.ObjectToString(_root.Get((Object)("Action1Tag")));
_action2title = BA.ObjectToString(_root.Get((Object)("Action2Title")));
_action2tag = BA.ObjectToString(_root.Get((Object)("Action2Tag")));
_action3title = BA.ObjectToString(_root.Get((Object)("Action3Title")));
_action3tag = BA.ObjectToString(_root.Get((Object)("Action3Tag")));
_setcustomlight = BA.ObjectToString(_root.Get((Object)("SetCustomLight")));
_customvibrate = BA.ObjectToString(_root.Get((Object)("CustomVibrate")));
_ticker = BA.ObjectToString(_root.Get((Object)("Ticker")));
_contentinfo = BA.ObjectToString(_root.Get((Object)("ContentInfo")));
_contenttext = BA.ObjectToString(_root.Get((Object)("ContentText")));
_contenttitle = BA.ObjectToString(_root.Get((Object)("ContentTitle")));
_priority = BA.ObjectToString(_root.Get((Object)("Priority")));
_largeicon = BA.ObjectToString(_root.Get((Object)("LargeIcon")));
_sactivity = BA.ObjectToString(_root.Get((Object)("Activity")));
_pushtype = BA.ObjectToString(_root.Get((Object)("PushType")));
_activityparameter = BA.ObjectToString(_root.Get((Object)("ActivityParameter")));
 if (true) break;

case 11:
this.state = 12;
this.catchState = 109;
// A body that cannot be decoded or parsed ends the sub here. No notification is shown and nothing
// is logged.
return;

case 12:
this.state = 17;
this.catchState = 109;
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
// Removes the previous file first. The write below starts at position 0 and would otherwise leave
// older trailing bytes. A failed delete is ignored.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat");
 if (true) break;

case 16:
this.state = 17;
this.catchState = 109;
 if (true) break;

case 17:
this.state = 18;
this.catchState = 109;
_onotificationbigpicturestructure = new _notificationbigpicturestructure();
_onotificationbigpicturestructure.Initialize();
_onotificationbigpicturestructure.ID = _id;
_onotificationbigpicturestructure.BigContentTitle = _bigcontenttitle;
_onotificationbigpicturestructure.SummaryText = _summarytext;
_onotificationbigpicturestructure.BigPicture = _bigpicture;
_onotificationbigpicturestructure.Ticker = _ticker;
_onotificationbigpicturestructure.ContentInfo = _contentinfo;
_onotificationbigpicturestructure.ContentText = _contenttext;
_onotificationbigpicturestructure.ContentTitle = _contenttitle;
// A non-numeric Priority throws here and lands in the outer handler, so no notification is shown.
// "2.9" becomes 2.
_onotificationbigpicturestructure.Priority = (int)(Double.parseDouble(_priority));
_onotificationbigpicturestructure.LargeIcon = _largeicon;
_onotificationbigpicturestructure.Action1Title = _action1title;
_onotificationbigpicturestructure.Action1Tag = _action1tag;
_onotificationbigpicturestructure.Action2Title = _action2title;
_onotificationbigpicturestructure.Action2Tag = _action2tag;
_onotificationbigpicturestructure.Action3Title = _action3title;
_onotificationbigpicturestructure.Action3Tag = _action3tag;
_onotificationbigpicturestructure.sActivity = _sactivity;
_onotificationbigpicturestructure.PushType = _pushtype;
_onotificationbigpicturestructure.ActivityParameter = _activityparameter;
 if (true) break;

case 18:
this.state = 23;
this.catchState = 22;
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.catchState = 22;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.False);
// Stored uncompressed at position 0. A failed write is only logged, and the notification is still
// built.
_raf.WriteObject((Object)(_onotificationbigpicturestructure),anywheresoftware.b4a.keywords.Common.False,(long) (0));
_raf.Flush();
_raf.Close();
 if (true) break;

case 22:
this.state = 23;
this.catchState = 109;
anywheresoftware.b4a.keywords.Common.LogImpl("267764313",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 if (true) break;

case 23:
this.state = 28;
this.catchState = 109;
this.catchState = 27;
this.state = 25;
if (true) break;

case 25:
this.state = 28;
this.catchState = 27;
_bmpicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png");
 if (true) break;

case 27:
this.state = 28;
this.catchState = 109;
// If icon.png cannot be loaded, the icon falls back to a wrapper around a null bitmap.
_bmpicon = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("267764322",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 28:
this.state = 29;
this.catchState = 109;
_notificationnb6 = new nb6();
_notificationnb6._initialize(processBA,"DEFAULT",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._smallicon(_bmpicon)._largeicon(_bmpicon.Resize((float) (256),(float) (256),anywheresoftware.b4a.keywords.Common.True));
if (true) break;

case 29:
//if
this.state = 57;
// A non-empty BigPicture wins, and BigContentTitle is then ignored. Big-text style applies only
// when BigPicture is empty.
if (_onotificationbigpicturestructure.BigPicture.equalsIgnoreCase("") == false) { 
this.state = 31;
}else if (_onotificationbigpicturestructure.BigContentTitle.equalsIgnoreCase("") == false) {
this.state = 56;
}if (true) break;

case 31:
this.state = 32;
_bmapbigpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 if (true) break;

case 32:
//if
this.state = 45;
// Without internet no download is tried. The bitmap stays uninitialised, and the big-picture style
// is skipped.
if (parent.mostCurrent._cpublic._checkforinternet(processBA)) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
//try
this.state = 44;
this.catchState = 43;
this.state = 37;
if (true) break;

case 37:
this.state = 38;
this.catchState = 43;
_j = new httpjob();
_j._initialize(processBA,"",firebasemessaging.getObject());
_j._download(_onotificationbigpicturestructure.BigPicture);
// A desktop browser User-Agent is sent with the image request.
_j._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
// Suspends the sub until the job completes. Execution resumes at state 111 with the finished job
// in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 111;
return;
case 111:
this.state = 38;
_j = (httpjob) result[0];
if (true) break;

case 38:
//if
this.state = 41;
// On a failed download the bitmap stays uninitialised, and the notification is shown without the
// big picture.
if (_j._success) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_bmapbigpicture = _j._getbitmap();
 if (true) break;

case 41:
this.state = 44;
_j._release();
 if (true) break;

case 43:
this.state = 44;
this.catchState = 109;
anywheresoftware.b4a.keywords.Common.LogImpl("267764347",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 44:
this.state = 45;
this.catchState = 109;
 if (true) break;

case 45:
//try
this.state = 54;
this.catchState = 53;
this.state = 47;
if (true) break;

case 47:
this.state = 48;
this.catchState = 53;
if (true) break;

case 48:
//if
this.state = 51;
if (_bmapbigpicture.IsInitialized()) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_notificationnb6._bigpicturestyle(_bmpicon.Resize((float) (256),(float) (256),anywheresoftware.b4a.keywords.Common.True),_bmapbigpicture,_onotificationbigpicturestructure.ContentTitle,_onotificationbigpicturestructure.SummaryText);
 if (true) break;

case 51:
this.state = 54;
 if (true) break;

case 53:
this.state = 54;
this.catchState = 109;
 if (true) break;

case 54:
this.state = 57;
this.catchState = 109;
 if (true) break;

case 56:
this.state = 57;
_notificationnb6._bigtextstyle(_onotificationbigpicturestructure.ContentTitle,_onotificationbigpicturestructure.SummaryText,_onotificationbigpicturestructure.BigContentTitle);
 if (true) break;

case 57:
//if
this.state = 60;
// A button is added only when both its title and its tag are non-empty. There are at most three
// buttons, each targeting notificationlauncher.
if (_onotificationbigpicturestructure.Action1Title.equalsIgnoreCase("") == false && _onotificationbigpicturestructure.Action1Tag.equalsIgnoreCase("") == false) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
_notificationnb6._addbuttonaction(((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),_onotificationbigpicturestructure.Action1Title,(Object)(firebasemessaging.mostCurrent._notificationlauncher.getObject()),_onotificationbigpicturestructure.Action1Tag);
 if (true) break;

case 60:
//if
this.state = 63;
if (_onotificationbigpicturestructure.Action2Title.equalsIgnoreCase("") == false && _onotificationbigpicturestructure.Action2Tag.equalsIgnoreCase("") == false) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_notificationnb6._addbuttonaction(((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),_onotificationbigpicturestructure.Action2Title,(Object)(firebasemessaging.mostCurrent._notificationlauncher.getObject()),_onotificationbigpicturestructure.Action2Tag);
 if (true) break;

case 63:
//if
this.state = 66;
if (_onotificationbigpicturestructure.Action3Title.equalsIgnoreCase("") == false && _onotificationbigpicturestructure.Action3Tag.equalsIgnoreCase("") == false) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_notificationnb6._addbuttonaction(((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),_onotificationbigpicturestructure.Action3Title,(Object)(firebasemessaging.mostCurrent._notificationlauncher.getObject()),_onotificationbigpicturestructure.Action3Tag);
 if (true) break;

case 66:
this.state = 107;
_notificationnb6._autocancel(anywheresoftware.b4a.keywords.Common.True);
_notificationnb6._subtext(_onotificationbigpicturestructure.Ticker);
_notificationnb6._onlyalertonce(anywheresoftware.b4a.keywords.Common.True);
_notificationnb6._visibility("PUBLIC");
_notificationnb6._badgeicontype("NONE");
_oactivity = new Object();
// The activity target is the Activity string from the JSON, not a class object.
_oactivity = _onotificationbigpicturestructure.sActivity;
_notificationnb6._build(_onotificationbigpicturestructure.ContentTitle,_onotificationbigpicturestructure.ContentText,_onotificationbigpicturestructure.ActivityParameter,_oactivity);
_nnotification = new anywheresoftware.b4a.objects.NotificationWrapper();
_nnotification = _notificationnb6._build(_onotificationbigpicturestructure.ContentTitle,_onotificationbigpicturestructure.ContentText,_onotificationbigpicturestructure.ActivityParameter,_oactivity);
// Cancelling first and then notifying with the same ID replaces any notification already shown
// under that ID. An ID of "12" gives 12. A non-numeric ID throws into the outer handler.
_nnotification.Cancel((int)(Double.parseDouble(_onotificationbigpicturestructure.ID)));
_nnotification.Notify((int)(Double.parseDouble(_onotificationbigpicturestructure.ID)));
 if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
//if
this.state = 106;
// In SILENT mode the body is a URI that gets opened directly, with no notification.
if (_sdata.equalsIgnoreCase("SILENT")) { 
this.state = 71;
}else {
this.state = 99;
}if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
//try
this.state = 97;
this.catchState = 96;
this.state = 74;
if (true) break;

case 74:
this.state = 75;
this.catchState = 96;
if (true) break;

case 75:
//if
this.state = 94;
// Runs only while the remove-ads key is not registered. Errors in this branch are logged at state
// 96.
if (parent.mostCurrent._cpublic._isregistered(processBA,parent.mostCurrent._starter._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
//if
this.state = 93;
// The timestamp file name is derived from the body, so each distinct URI is throttled on its own,
// with a six-hour window.
if (_isvalidpush(parent.mostCurrent._cpublic._tobase64(processBA,_sbase64),(int) (6))) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
if (true) break;

case 81:
//if
this.state = 92;
// During the first days only the first-run time is recorded. Opening the URI starts only after
// isnotfirstrun reports true.
if (_isnotfirstrun()) { 
this.state = 83;
}else {
this.state = 91;
}if (true) break;

case 83:
this.state = 84;
// The timestamp is written before the activity starts. An attempt that fails to open still
// restarts the wait.
_resetpushinfo(parent.mostCurrent._cpublic._tobase64(processBA,_sbase64));
if (true) break;

case 84:
//try
this.state = 89;
this.catchState = 88;
this.state = 86;
if (true) break;

case 86:
this.state = 89;
this.catchState = 88;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
_uri = _sbase64;
// ACTION_VIEW with the body as its data URI. A failure to start is only logged.
_market.Initialize(_market.ACTION_VIEW,_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

case 88:
this.state = 89;
this.catchState = 96;
anywheresoftware.b4a.keywords.Common.LogImpl("267764414",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 if (true) break;

case 89:
this.state = 92;
this.catchState = 96;
 if (true) break;

case 91:
this.state = 92;
_savefirstrun();
 if (true) break;

case 92:
this.state = 93;
 if (true) break;

case 93:
this.state = 94;
 if (true) break;

case 94:
this.state = 97;
 if (true) break;

case 96:
this.state = 97;
this.catchState = 109;
anywheresoftware.b4a.keywords.Common.LogImpl("267764424",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 if (true) break;

case 97:
this.state = 106;
this.catchState = 109;
 if (true) break;

case 99:
this.state = 100;
if (true) break;

case 100:
//try
this.state = 105;
this.catchState = 104;
this.state = 102;
if (true) break;

case 102:
this.state = 105;
this.catchState = 104;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_message.GetData().Get((Object)("body"))),(Object)(firebasemessaging.mostCurrent._main.getObject()));
// All plain pushes share ID 1, so each new one replaces the previous one.
_n.Notify((int) (1));
 if (true) break;

case 104:
this.state = 105;
this.catchState = 109;
anywheresoftware.b4a.keywords.Common.LogImpl("267764439",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 105:
this.state = 106;
this.catchState = 109;
 if (true) break;

case 106:
this.state = 107;
 if (true) break;

case 107:
this.state = 110;
 if (true) break;

// Outer handler. With catchState 0, an exception thrown while logging is rethrown to the caller.
case 109:
this.state = 110;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("267764446",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 110:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Every token refresh overwrites the stored token.
 */
public static String  _fm_tokenrefresh(String _sid) throws Exception{
_updatefcmtoken(_sid);
return "";
}
/**
 * Returns the long stored at position 0 of the file. The result is 0 when the file is missing or
 * cannot be read.
 */
public static long  _getpushlastdate(String _sfilename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
long _ldate = 0L;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ldate = (long) (0);
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename)) { 
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename,anywheresoftware.b4a.keywords.Common.False);
_ldate = _raf.ReadLong((long) (0));
_raf.Flush();
_raf.Close();
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("268026387",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return _ldate;
}
// True once more than six days have passed since the first run stored in FirstRun.dat.
public static boolean  _isnotfirstrun() throws Exception{
String _storedidrun = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _ts = null;
b4a.example.dateutils._period _p1 = null;
boolean _firstrun = false;
try {
_storedidrun = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstRun.dat")) { 
_ts = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_ts.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstRun.dat").getObject()));
_storedidrun = _ts.ReadAll();
_ts.Close();
_p1 = new b4a.example.dateutils._period();
_p1 = mostCurrent._dateutils._periodbetween(processBA,(long)(Double.parseDouble(_storedidrun)),anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Days > 6 requires at least seven whole days. Six days and 23 hours still counts as not yet.
if (_p1.Days>6 || _p1.Months>0 || _p1.Years>0) { 
_firstrun = anywheresoftware.b4a.keywords.Common.True;
 };
return _firstrun;
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("267829786",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return anywheresoftware.b4a.keywords.Common.False;
}
// Rejects the push while the date stored in the file is not older than the given number of hours.
public static boolean  _isvalidpush(String _sfilename,int _ihours) throws Exception{
long _ldate = 0L;
b4a.example.dateutils._period _p1 = null;
boolean _isvalid = false;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename)) { 
_ldate = _getpushlastdate(_sfilename);
_p1 = new b4a.example.dateutils._period();
_p1 = mostCurrent._dateutils._periodbetween(processBA,_ldate,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Hours is the whole-hour part of the period. With _ihours 6, a stamp 6h59m old is rejected and
// one 7h old passes. Years are not checked here.
if (_p1.Days<=0 && _p1.Months<=0 && _p1.Hours<=_ihours) { 
return _isvalid;
 };
 };
_isvalid = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("267960859",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return _isvalid;
}
/**
 * Empty target for the "jobdone" event. The resumable sub receives the job through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
/**
 * Restarts the throttle window for one push by storing the current time at position 0. Delete and
 * write fail independently, and both failures are only logged.
 */
public static String  _resetpushinfo(String _sfilename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename);
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("268091911",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try {
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename,anywheresoftware.b4a.keywords.Common.False);
_raf.WriteLong(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(long) (0));
_raf.Flush();
_raf.Close();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("268091923",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Writes only when the file is absent, so the recorded first-run time never moves forward.
 */
public static String  _savefirstrun() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstRun.dat")==anywheresoftware.b4a.keywords.Common.False) { 
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstRun.dat",anywheresoftware.b4a.keywords.Common.False).getObject()));
_tw.Write(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_tw.Flush();
_tw.Close();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("267895306",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Registers "fm" as the event prefix, which routes events to the _fm_* subs. It also prepares a
 * silent, low-importance notification that the service uses while it runs in the foreground.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_fm.Initialize(processBA,"fm");
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
// Low importance, with sound, vibration and light off, keeps the foreground notification from
// alerting the user.
_n.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_n.setIcon("icon_transparent");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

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
this.state = 6;
// A start without an intent skips HandleIntent. The token is still stored afterwards.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
if (true) break;

case 6:
this.state = -1;
// Sleep(0) resumes on a later pass of the message loop. Events raised by HandleIntent therefore
// run before the foreground state is dropped.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();
// The token is stored on every start, as well as on refresh.
_updatefcmtoken(parent._fm.getToken());
if (true) break;

            }
        }
    }
}
/**
 * Each subscription sits in its own try, so one failure does not block the others. With version
 * code 45, the second topic is the package name followed by ".45".
 */
public static String  _subscribetotopics() throws Exception{
try {
_fm.SubscribeToTopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("267633158",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try {
_fm.SubscribeToTopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("267633164",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try {
_fm.SubscribeToTopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".bazaar");
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("267633179",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _updatefcmtoken(String _sid) throws Exception{
try {
// A failed delete is only logged. WriteString below still writes the new token.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcm_token.dat");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("268288516",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcm_token.dat",_sid);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("268288522",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
