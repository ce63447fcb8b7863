package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** Stand-in for Kawa's ModuleMethod: a procedure that a frame runs by its selector. */
public class ModuleMethod {
  final ModuleBody module;
  public final int selector;
  final String name;

  public ModuleMethod(ModuleBody module, int selector, String name) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object applyN(Object... args) throws Throwable {
    CallContext ctx = new CallContext();
    int n = args.length;
    // Only 0, 1, 2 or 4 arguments can match in this stub; Kawa's ModuleMethod also takes three or
    // more.
    int result = n == 0 ? module.match0(this, ctx) : n == 1 ? module.match1(this, args[0], ctx)
        : n == 2 ? module.match2(this, args[0], args[1], ctx)
        : n == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx) : -1;
    if (result == -1) throw wrongCount(n);
    if (result != 0) throw new WrongType(null, name, result + 786432, args[result + 786431]);
    switch (ctx.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, ctx.value1);
      case 2: return module.apply2(this, ctx.value1, ctx.value2);
      default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }

  IllegalArgumentException wrongCount(int n) {
    return new IllegalArgumentException(name + ": wrong number of arguments (" + n + ")");
  }
}
