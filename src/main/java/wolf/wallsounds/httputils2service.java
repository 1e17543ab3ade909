/*
 * Carries _submitjob, which runs each job's HTTP request on a new thread and posts the JobDone
 * event back to the main looper; the service itself refuses binding.
 */
package wolf.wallsounds;

import android.app.Service;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

//Service: does the HTTP of an httpjob on a worker thread, then raises JobDone on the main thread.
public class httputils2service extends Service {
	public static Class<?> getObject() {
		return httputils2service.class;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	public static void _submitjob(final httpjob _job) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(_job._link).openConnection();
					try {
						// Any status outside 200–299 counts as failure, e.g. 404 / 100 = 4; the
						// exception thrown here is caught below and sets _success to false.
						if (c.getResponseCode() / 100 != 2)
							throw new IOException(c.getResponseCode() + " " + c.getResponseMessage());
						_job._response = c.getInputStream().readAllBytes();
						_job._success = true;
					} finally {
						c.disconnect();
					}
				} catch (Exception e) {
					_job._success = false;
				}
				// Posting with 0 ms runs the event on the main thread after the job's fields have
				// been written, whether the request succeeded or failed.
				BA.postDelayed(new Runnable() {
					public void run() {
						_job.ba.raiseEvent(_job, "jobdone", _job);
					}
				}, 0);
			}
		}).start();
	}
}
