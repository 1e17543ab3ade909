// Stand-in for B4A's core library: the screen values handed to a designer script (the app's
// scripts read none of them).
package anywheresoftware.b4a.keywords;

/**
 * This class has no fields in this stub, unlike B4A's, which holds the screen's width, height and
 * scale.
 */
public class LayoutValues {
}
