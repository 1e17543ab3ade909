package wolf.wallsounds;

import android.app.Activity;

//Activity: only its type is used here (the wallpaper screen is not part of these sources).
public class act_wallpaper extends Activity {
}
