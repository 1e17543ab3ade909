// Stand-in for B4A's core library: the base of a B4A class module; ba is the instance's runtime.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
