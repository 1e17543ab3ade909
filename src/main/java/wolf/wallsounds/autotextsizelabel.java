package wolf.wallsounds;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Auto Text Size Label
 * Uses canvas to calculate text size while keeping it inside label borders
 * Supports designer settings & single line and multi line modes
 */
public class autotextsizelabel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	//Text Canvas
	public CanvasWrapper canvas = null;
	
	public LabelWrapper label = null;
	
	//StringUtils for measuring multiline
	public StringUtils stringUtils = null;
	public main _main = null;
	public starter _starter = null;
	public main2 _main2 = null;
	public player_meida _player_meida = null;
	public app_xml _app_xml = null;
	public firebasemessaging_act _firebasemessaging_act = null;
	public firebasemessaging _firebasemessaging = null;
	public act_wallpaper _act_wallpaper = null;
	public httputils2service _httputils2service = null;

	private void innerInitialize(BA ba) throws Exception {
		// htSubs is static and shared by all instances, so the sub table is loaded only once per
		// process.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "wolf.wallsounds.autotextsizelabel");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", autotextsizelabel.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}
	
	/**
	 * Checks if the given text size is too big for the label
	 * Returns true when the text does not fit, used to find the maximum text size possible
	 */
	public boolean textTooBig(float textSize, boolean newline) throws Exception {
		//Checks if the string is multiline (\n)
		//If it is, it measures as multiline
		label.setTextSize(textSize);
        
        // In multiline mode only the height is checked. Line breaks already fix the width of each
        // line, so the height is the limit.
        if(newline == true){
        	//multiline
        	float height = stringUtils.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()));
        	
        	if(height > label.getHeight()){
        		// Returns true when the text is too big, so callers stop at the first size that
        		// overflows.
        		return true;
        	}
        }else{
        	//regular
        	float width = canvas.MeasureStringWidth(label.getText(), label.getTypeface(), textSize);
	        // A single line must fit both ways. The width comes from the canvas, and the wrapped
	        // height comes from the label's own layout at the current size.
	        if (width > label.getWidth()
	        		|| stringUtils.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText())) > label.getHeight()) {
	            return true;
	        }
        }
        
        return false;
    }

	public String _class_globals() throws Exception {
		canvas = new CanvasWrapper();
		label = new LabelWrapper();
		stringUtils = new StringUtils();
		return "";
	}
	
	/**
	 * Creates a canvas used to measure strings.
	 * Adds the label into the parent of the base panel, with the base panel's position and size
	 */
	public String _designercreateview(PanelWrapper base, LabelWrapper label,
			Map props) throws Exception {
		
		//Canvas part,Canvas used to measure strings
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		// The bitmap only backs the canvas used for measuring, so one pixel is enough.
		b.InitializeMutable(1, 1);
		canvas.Initialize2(b.getObject());
		
		//Gets parent of the base panel
		PanelWrapper parent = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), base.getParent());
		//Puts the label in place of the base panel and removes the panel
		parent.AddView(label.getObject(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		// The label takes over the panel's place and size before the panel is removed. The bounds
		// are read from the panel before it goes.
		base.RemoveView();
		
		this.label = label;
		// Padding and font padding are cleared so the measured text height matches the space the
		// label actually has.
		label.setPadding(new int[]{0,0,0,0});
		//Removes the font padding, it would affect the text position
		JavaObject javaLabel = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this.label.getObject());
		javaLabel.RunMethod("setIncludeFontPadding", new Object[]{false});
		
		// This must run after this.label is assigned, because setText and textTooBig work on
		// this.label and this.canvas.
		setText(this.label.getText());
		
		return ""; 
	}
	
	/**
	 * @return Returns original label text
	 */
	public Object getText() throws Exception {
		return label.getText();
	}

	public String _initialize(BA ba, Object callback, String eventName) throws Exception {
		innerInitialize(ba);
		return "";
	}
	
	/**
	 * Sets label background
	 */
	public String setBackground(GradientDrawable drawable) throws Exception {
		label.setBackground(drawable.getObject());
		return "";
	}
	
	/**
	 * Sets label gravity
	 */
	public String setGravity(int gravity) throws Exception {
		label.setGravity(gravity);
		return "";
	}
	
	/**
	 * Sets text for the label. Also recalulates labels text size to the maximum size possible
	 * You must use it for setting text instead of using settext
	 */
	public String setText(Object text) throws Exception {
        label.setText(BA.ObjectToCharSequence(text));
		
        //Checks if text is multiline
        boolean newline = false;
        // Any "\n" in the text switches the measurement to height only.
        if(label.getText().contains("\n")){
        	newline = true;
        }
        
		//Keeps raising text size until text does not fit, then makes it 0.5f smaller.
        float textSize = 2f;
        // Grows the size in steps of 1 from 2 until the text overflows or the size passes 80. For
        // example, if 15 is the first size that overflows, the result is 14.5, or 14 if 14.5 still
        // overflows.
        while (textSize <= 80 && !textTooBig(textSize, newline)) {
            textSize += 1f;
        }
        // If nothing overflows up to 80, the loop stops at 81 and the result is 80.5, or 80. If
        // even 2 overflows, the result is 1.5, or 1.
        textSize -= 0.5f;
        if(textTooBig(textSize, newline) == true){
        	textSize -= 0.5f;
        }
        
        //Sets max label text size
        label.setTextSize(textSize);
        return "";
	}
	
	//Label settings
	/**
	 * Sets text color
	 */
	public String setTextColor(int color) throws Exception {
		label.setTextColor(color);
		return "";
	}
	/**
	 * Sets font style
	 */
	public String setTypeface(TypefaceWrapper tf) throws Exception {
		label.setTypeface(tf.getObject());
		return "";
	}
	
	/**
	 * Label Animation
	 */
	public String setVisibleAnimated(int duration, boolean visible) throws Exception {
		label.SetVisibleAnimated(duration, visible);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// This class handles no subs by name, so every call reports that the sub was not found.
		return BA.SubDelegator.SubNotFound;
	}
}
