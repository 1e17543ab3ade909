/*
 * Holds one download: _download stores the URL and hands the job to httputils2service, whose
 * worker thread fills _response and _success before JobDone is raised; afterwards _getbitmap
 * decodes the bytes and _release drops them.
 */
package wolf.wallsounds;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

//Class: one HTTP download; JobDone is raised on the BA it was initialised with.
public class httpjob extends B4AClass.ImplB4AClass {
	public String _link = "";
	public boolean _success = false;
	public byte[] _response = null;

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		this.ba = _ba;
		return "";
	}

	public String _download(String _url) throws Exception {
		_link = _url;
		httputils2service._submitjob(this);
		return "";
	}

	public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
		CanvasWrapper.BitmapWrapper _b = new CanvasWrapper.BitmapWrapper();
		// Only valid after a successful JobDone; before that _response is null and reading its
		// length throws.
		_b.setObject(BitmapFactory.decodeByteArray(_response, 0, _response.length));
		return _b;
	}

	public String _release() throws Exception {
		_response = null;
		return "";
	}
}
