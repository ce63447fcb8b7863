package gnu.expr;

import gnu.mapping.CallContext;

/** Stand-in for Kawa's ModuleBody: what a frame's switch falls back to for a selector it does not take. */
public abstract class ModuleBody {
  public Object apply0(ModuleMethod proc) throws Throwable { throw proc.wrongCount(0); }
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable { throw proc.wrongCount(1); }
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable { throw proc.wrongCount(2); }
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable { throw proc.wrongCount(4); }
  /**
   * This stub declines every call with a fixed -1, unlike Kawa, whose match methods check the
   * argument count against the procedure first.
   */
  public int match0(ModuleMethod proc, CallContext ctx) { return -1; }
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) { return -1; }
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) { return -1; }
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) { return -1; }
}
