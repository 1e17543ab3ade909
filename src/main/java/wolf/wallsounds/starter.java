/*
 * Runs the starter Android service, which sets up the process-wide BA runtime and relays service
 * lifecycle callbacks as named events looked up in htSubs. The nested receiver starts the service
 * from broadcasts, and onCreate builds processBA once per process. onStartCommand either runs
 * start handling at once or queues it until layouts are ready. On create, a resumable state
 * machine initializes mobile ads and requests consent information for the publisher id. It then
 * waits until main2 is not paused and posts ConsentStateAvailable to it.
 */
package wolf.wallsounds;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class starter extends Service {

	/**
	 * Starts the service for any broadcast it receives. When the received intent is not null, it
	 * is carried along in the extra b4a_internal_intent.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
	/**
	 * Set on every onCreate. The static handlers and the resumable reach the service instance and
	 * its module fields through it, so they depend on onCreate having run.
	 */
	static starter mostCurrent;
	/**
	 * Created only while null, so the reflective global setup and handler loading below run once
	 * per process even when the service is recreated.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "wolf.wallsounds", "wolf.wallsounds.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Invokes main.initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "wolf.wallsounds.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
         // If runWaitForLayouts returns false, the service stops itself right after being created.
         if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
		}
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper.onStartCommand returns false, a deferred runnable is queued instead. It
    	// raises service_create again, runs start handling and then removes the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
            }})) {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			public void run() {
		        processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});      
		
		// START_NOT_STICKY means the system will not recreate the service after killing it unless
		// start requests are pending.
		return Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
		processBA.raiseEvent(null, "service_taskremoved");
		
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler receives an IntentWrapper only when it declares parameters. If no
    		// service_start handler exists, nothing is raised.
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
		// Only logs; no destroy event is raised.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static ConsentManager _consent = null;
public static String _publisher_id_ad = "";
public wolf.wallsounds.main _main = null;
public wolf.wallsounds.main2 _main2 = null;
public wolf.wallsounds.player_meida _player_meida = null;
public wolf.wallsounds.app_xml _app_xml = null;
public wolf.wallsounds.firebasemessaging_act _firebasemessaging_act = null;
public wolf.wallsounds.firebasemessaging _firebasemessaging = null;
public wolf.wallsounds.act_wallpaper _act_wallpaper = null;
public wolf.wallsounds.httputils2service _httputils2service = null;

/**
 * Coroutine for Service_Create. Each return suspends it, and WaitFor or Sleep later calls resume
 * with the event results, continuing from the stored state. It is built with a null parent. That
 * works because parent._consent and parent._publisher_id_ad are static, and Java resolves static
 * fields without dereferencing parent.
 */
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(wolf.wallsounds.starter parent) {
this.parent = parent;
}
wolf.wallsounds.starter parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("","Service_Create",0);
_m = new AdViewWrapper.MobileAdsWrapper();
// Suspends until mobileads_ready fires, then resumes in state 9.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
this.state = 9;
return;
case 9:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("","MobileAds_Ready",0);
parent._consent.Initialize(processBA,"consent");
parent._consent.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._publisher_id_ad}));
anywheresoftware.b4a.keywords.Common.LogImpl("","consent.RequestInfoUpdate",0);
// Resumes in state 10 when consent_infoupdated fires, and result[0] then carries its success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_success = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// Only a failed update detours through state 3 to log the last exception. Both paths then log the
// consent state in state 4.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;
;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consent.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(parent._consent.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
//do while
this.state = 8;
// Loops through states 7 and 11, sleeping 100 ms each time, while main2 is paused.
// ConsentStateAvailable is therefore posted only once IsPaused returns false.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main2.getObject())) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 11;
return;
case 11:
this.state = 5;
;
 if (true) break;

case 8:
// State -1 is set first, so after falling out of the switch the loop returns on its next pass.
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main2.getObject(),"ConsentStateAvailable");
;

default:
    break;
}
}
}
}
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static void  _mobileads_ready() throws Exception{
}
/**
 * Creates the ConsentManager that the coroutine initializes, and fills the publisher id it passes
 * to RequestInfoUpdate.
 */
public static String  _process_globals() throws Exception{
_consent = new ConsentManager();
_publisher_id_ad = main._decryptstring(new byte[]{},413110);
return "";
}
public static void  _service_create() throws Exception{
// Starts the coroutine at state 0. It runs synchronously until its first WaitFor and then returns
// here.
new ResumableSub_Service_Create(null).resume(processBA, null);
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Relies on mostCurrent having been set by onCreate to reach this instance's ServiceHelper.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
// When the task is removed, both the app_xml and the player_meida services are stopped through
// their module objects.
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._app_xml.getObject());
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._player_meida.getObject());
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns True for every error without inspecting it or its stack trace.
return anywheresoftware.b4a.keywords.Common.True;
}
}
