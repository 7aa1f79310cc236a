// Stand-in for the B4A runtime's Msgbox: the modal-dialog state the activities reset on pause and resume.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** Closes the modal dialogs it shows; the stand-in shows none. */
    public static void dismiss(boolean includeAsync) {
    }
}
