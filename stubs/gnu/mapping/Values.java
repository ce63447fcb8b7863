package gnu.mapping;

/** Stand-in for Kawa's Values: empty is what a procedure that returns nothing hands back. */
public class Values {
  public static final Values empty = new Values();
}
