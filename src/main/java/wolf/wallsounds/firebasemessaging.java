/*
 * Receives Firebase push broadcasts and turns each data message into a notification. onReceive
 * builds the shared process BA once, then raises receiver_receive, which on first use initializes
 * the message wrapper with the "fm" event prefix and passes it the intent. The resulting
 * _fm_messagearrived stores the message fields in statics and starts ResumableSub_DownloadImage.
 * When the image download ends, the notification is built with the downloaded bitmap, or with the
 * app icon if the download failed.
 */
package wolf.wallsounds;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class firebasemessaging extends BroadcastReceiver {
    /**
     * Reassigned on every onReceive, so it holds the most recent receiver instance.
     */
    static firebasemessaging mostCurrent;
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	/**
	 * Static, so it is true only for the first broadcast in this process; onReceive clears it
	 * after raising the event.
	 */
	private static boolean firstTime = true;

    private ReceiverHelper _receiver;
    public static BA processBA;
    public Common __c = null;
    public ReceiverHelper _receiverhelper = null;
    public main _main = null;
    public starter _starter = null;
    public main2 _main2 = null;
    public player_meida _player_meida = null;
    public app_xml _app_xml = null;
    public firebasemessaging_act _firebasemessaging_act = null;
    public act_wallpaper _act_wallpaper = null;
    public httputils2service _httputils2service = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
		// Runs once per process. Main's process globals are initialized by reflection, and any
		// failure there is rethrown unchecked, which stops the receive.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "wolf.wallsounds.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Loads this class's subs into processBA so the raiseEvent calls below can find them.
			processBA.loadHtSubs(this.getClass());
		}
        
        _receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "wolf.wallsounds.firebasemessaging", processBA, _receiver, Common.Density);
			
		}
		
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper intentWrapper = new IntentWrapper();
        intentWrapper.setObject(intent);
        // firstTime is read here before it is cleared, so receiver_receive sees true only on the
        // very first broadcast.
        processBA.raiseEvent(null, "receiver_receive", firstTime, intentWrapper);
        firstTime = false;
	}
    public static String _img_link = "";
public static String link = "";
public static String title = "";
public static String body = "";
public static String pkgName = "";
public static FirebaseNotificationsService.FirebaseMessageWrapper messageWrapper;

public static void downloadImage(String _url) throws Exception{
// There is no instance to pass as parent. Resuming with a null result enters state 0 and starts
// the download.
new ResumableSub_DownloadImage(null,_url).resume(processBA, null);
}
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(wolf.wallsounds.firebasemessaging parent,String _url) {
this.parent = parent;
this._url = _url;
}
wolf.wallsounds.firebasemessaging parent;
String _url;
// this message's fields, kept for its notification: a newer message changes the statics meanwhile
String _title = title, _body = body, _link = link;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Case 0 starts the job and suspends. JobDone resumes in case 7, which stores the job and
    // moves to case 1. Case 1 picks case 3 on success or case 5 on failure. Both lead to case 6,
    // which releases the job and sets -1, so the next pass returns.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//starts the download and waits for JobDone
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",firebasemessaging.getObject());
_j._download(_url);
Common.WaitFor("jobdone", processBA, this, _j);
// Set after WaitFor so the resume caused by JobDone lands in case 7 and reads the finished job
// from result[0].
this.state = 7;
return;

case 1:
this.state = 6;
// _notification_intilize reads the statics, so this message's copied values are written back just
// before the notification is built.
title = _title; body = _body; link = _link;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_notification_intilize(_j._getbitmap());
break;

case 5:
//download failed, uses the application icon instead
this.state = 6;
_notification_intilize(B4AApplication.getIcon());
break;

case 6:
this.state = -1;
_j._release();
Common.LogImpl("38126475",_j._release()+" j.Release",0);
break;

case 7:
this.state = 1;
this._j = (httpjob) result[0];
break;
            }
        }
    }
}
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
Common.LogImpl("37929857","Message arrived",0);
Common.LogImpl("37929858","Message data: "+Common.SmartStringFormatter("",_message.GetData().getObject()),0);
// The fields are kept in statics. The download copies them, so the notification built after it
// shows this message's title, body and link even if a newer message arrives meanwhile.
title = BA.ObjectToString(_message.GetData().Get("title"));
body = BA.ObjectToString(_message.GetData().Get("body"));
link = BA.ObjectToString(_message.GetData().Get("link"));
_img_link = BA.ObjectToString(_message.GetData().Get("img_link"));
pkgName = BA.ObjectToString(_message.GetData().Get("pkg"));
Common.LogImpl("37929873","Message arrived",0);
Common.LogImpl("37929874","Message data: "+Common.SmartStringFormatter("",_message.GetData().getObject()),0);
// Returns as soon as the download starts; the notification is built later from the resumable sub.
downloadImage(_img_link);
return "";
}
public static String  _fm_tokenrefresh(String _token) throws Exception{
Common.LogImpl("37995393","TokenRefresh: "+_token,0);
return "";
}
public static String  _notification_intilize(CanvasWrapper.BitmapWrapper _bm_notify) throws Exception{
nb6 _not = new nb6();
_not._initialize(processBA,"default",B4AApplication.getLabelName(),"DEFAULT")._autocancel(true)._smallicon(B4AApplication.getIcon());
_not._largeicon(_bm_notify);
_not._badgeicontype("SMALL")._number(1);
// Title and body come from the statics that case 1 of the download restored for this message.
_not._build(title,body,"tag2",firebasemessaging_act.getObject()).Notify(1);
return "";
}
/**
 * Resets the shared fields and creates messageWrapper, which must exist before receiver_receive
 * calls Initialize or HandleIntent on it.
 */
public static String  _process_globals() throws Exception{
link = "";
_img_link = "";
title = "";
body = "";
pkgName = "";
messageWrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _intent) throws Exception{
if (_firsttime) {
// Initialized only once. Later broadcasts reuse the same wrapper and only hand it their intent.
messageWrapper.Initialize(processBA,"fm");}
messageWrapper.HandleIntent(_intent.getObject());
return "";
}
public static String  _subscribetotopics(Object[] _topic) throws Exception{
// Each element is converted to a string and subscribed separately; an empty array subscribes to
// nothing.
for (Object topic : _topic) {
messageWrapper.SubscribeToTopic(BA.ObjectToString(topic));
}
return "";
}
/**
 * Has no body. The download's completion is handled by ResumableSub_DownloadImage through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
}
