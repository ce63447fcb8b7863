package gnu.mapping;

/** Stand-in for Kawa's WrongType: an argument of the wrong type, named by procedure and position. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procname, int n, Object arg) {
    super("argument " + n + " (" + arg + ") to '" + procname + "' has the wrong type", cause);
  }
}
