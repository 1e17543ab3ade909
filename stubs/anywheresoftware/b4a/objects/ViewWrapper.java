// Stand-in for B4A's core library: wraps a view placed in an absolute layout (a B4A panel); left,
// top, width and height move and size it in its parent.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	private void setBounds(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public int getLeft() {
		return lp().x;
	}

	public void setLeft(int left) {
		setBounds(left, getTop(), getWidth(), getHeight());
	}

	public int getTop() {
		return lp().y;
	}

	public void setTop(int top) {
		setBounds(getLeft(), top, getWidth(), getHeight());
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		setBounds(getLeft(), getTop(), width, getHeight());
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		setBounds(getLeft(), getTop(), getWidth(), height);
	}

	public Object getParent() {
		return getObject().getParent();
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	/** Fades the view in or out over duration milliseconds. */
	public void SetVisibleAnimated(int duration, final boolean visible) {
		final View v = getObject();
		if (visible && v.getVisibility() != View.VISIBLE)
			v.setAlpha(0f);
		v.setVisibility(View.VISIBLE);
		v.animate().alpha(visible ? 1f : 0f).setDuration(duration).withEndAction(new Runnable() {
			public void run() {
				v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}
}
