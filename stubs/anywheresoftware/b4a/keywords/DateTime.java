// Stand-in for the B4A runtime's DateTime keywords (the type of Common.DateTime).
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
