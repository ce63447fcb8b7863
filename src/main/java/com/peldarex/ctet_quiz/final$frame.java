/*
 * Routes calls on ModuleMethod objects to code in final_ by each method's selector number, either
 * to static lambdas or to instance methods of the object held in $main. For each arity there is a
 * matchN and applyN pair. matchN checks argument types and stores the arguments and arity in the
 * CallContext, returning 0 on success or a negative code otherwise. applyN casts the arguments and
 * makes the call, turning a ClassCastException into a WrongType that names the procedure and
 * argument position. Selectors not handled here fall through to the ModuleBody versions.
 */
package com.peldarex.ctet_quiz;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class final$frame extends ModuleBody {
  /**
   * Receives every non-static call below; nothing in this class assigns it, so it must be set
   * before any selector that uses it is applied.
   */
  final_ $main;

  /**
   * Zero-argument selectors 18 to 30 mostly call static lambdas on final_, while 19, 21 and 28 go
   * through $main; 19 returns Values.empty after $define runs.
   */
  public Object apply0(ModuleMethod proc) throws Throwable {
    switch (proc.selector) {
      case 18: 
        return final_.lambda2();
      case 19: 
        this.$main.$define();
        return Values.empty;
      case 20: 
        return final_.lambda3();
      case 21: 
        return this.$main.final$Initialize();
      case 22: 
        return final_.lambda4();
      case 23: 
        return final_.lambda5();
      case 24: 
        return final_.lambda6();
      case 25: 
        return final_.lambda7();
      case 26: 
        return final_.lambda8();
      case 27: 
        return final_.lambda9();
      case 28: 
        return this.$main.AdMob_Banner1$AdLoaded();
      case 29: 
        return final_.lambda10();
      case 30: 
        return final_.lambda11();
    }
    // A selector outside 18 to 30 is left for ModuleBody to handle.
    return super.apply0(proc);
  }

  /**
   * The same thirteen selectors as apply0 are accepted with no checks because there are no
   * arguments; pc is set to the arity (0 here, 1, 2 and 4 in the other match methods), matching
   * the applyN that should later run.
   */
  public int match0(ModuleMethod proc, CallContext ctx) {
    switch (proc.selector) {
      case 18: 
      case 19: 
      case 20: 
      case 21: 
      case 22: 
      case 23: 
      case 24: 
      case 25: 
      case 26: 
      case 27: 
      case 28: 
      case 29: 
      case 30: 
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }
    return super.match0(proc, ctx);
  }

  /**
   * Typed arguments are cast here and a ClassCastException is rethrown as WrongType with the
   * procedure name and position 1, so a caller that skipped match1 still gets a precise error.
   */
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable
  {
    switch (proc.selector) {
      case 1: 
        return this.$main.getSimpleName(arg1);
      case 2: {
        Bundle bundle;
        try
        {
          bundle = (Bundle)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "onCreate", 1, arg1); }
        this.$main.onCreate(bundle);
        return Values.empty;
      }
      case 3: 
        this.$main.androidLogForm(arg1);
        return Values.empty;
      case 5: {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1); }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      // Selectors 12 and 13 pass the argument through unchecked, as does 1 above.
      case 12: 
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 13: 
        this.$main.sendError(arg1);
        return Values.empty;
      // match1 accepts this selector only for a Throwable, but no cast happens here; arg1 goes
      // straight to processException.
      case 14: 
        this.$main.processException(arg1);
        return Values.empty;
      case 7: {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        // The Java boolean is boxed to the shared Boolean constants because apply methods must
        // return an Object.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
    }
    return super.apply1(proc, arg1);
  }

  // A negative result reports which argument has the wrong type.
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    // Selectors 1, 3, 12 and 13 take any object; 2, 5, 7 and 14 require a Bundle, Symbol, Symbol
    // and Throwable respectively, mirroring the casts in apply1.
    switch (proc.selector) {
      case 1: 
      case 3: 
      case 12: 
      case 13: 
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 2: 
        if ((arg1 instanceof Bundle)) {
          ctx.value1 = arg1;ctx.proc = proc;ctx.pc = 1;return 0;
        }
        // On a type mismatch ctx is left untouched, so no partially filled call is recorded.
        return -786431;
      case 5: 
        if ((arg1 instanceof Symbol)) {
          ctx.value1 = arg1;ctx.proc = proc;ctx.pc = 1;return 0;
        }
        return -786431;
      case 14: 
        if ((arg1 instanceof Throwable)) {
          ctx.value1 = arg1;ctx.proc = proc;ctx.pc = 1;return 0;
        }
        return -786431;
      case 7: 
        if ((arg1 instanceof Symbol)) {
          ctx.value1 = arg1;ctx.proc = proc;ctx.pc = 1;return 0;
        }
        return -786431;
    }
    return super.match1(proc, arg1, ctx);
  }

  /**
   * Selector 5 also appears in apply1. With two arguments it reaches the two-argument
   * lookupInFormEnvironment, so the arity alone picks the overload.
   */
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable
  {
    switch (proc.selector) {
      case 4: {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1); }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8: {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1); }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 9: 
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      // Selectors 9, 11 and 17 forward both arguments with no casts.
      case 11: 
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 5: {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1); }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 17: 
        return this.$main.lookupHandler(arg1, arg2);
    }
    return super.apply2(proc, arg1, arg2);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    // Selectors 4, 5 and 8 need a Symbol first argument, while 9, 11 and 17 accept anything; arg2
    // is never checked for any selector.
    switch (proc.selector) {
      case 8: 
        if ((arg1 instanceof Symbol)) {
          ctx.value1 = arg1;ctx.value2 = arg2;ctx.proc = proc;ctx.pc = 2;return 0;
        }
        return -786431;
      case 11: 
      case 17: 
        ctx.value1 = arg1;ctx.value2 = arg2;ctx.proc = proc;ctx.pc = 2;return 0;
      case 4: 
        if ((arg1 instanceof Symbol)) {
          ctx.value1 = arg1;ctx.value2 = arg2;ctx.proc = proc;ctx.pc = 2;return 0;
        }
        return -786431;
      case 5: 
        if ((arg1 instanceof Symbol)) {
          ctx.value1 = arg1;ctx.value2 = arg2;ctx.proc = proc;ctx.pc = 2;return 0;
        }
        return -786431;
      case 9: 
        ctx.value1 = arg1;ctx.value2 = arg2;ctx.proc = proc;ctx.pc = 2;return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }

  /**
   * Selector 10 forwards four arguments unchecked. Selectors 15 and 16 cast left to right, so the
   * first bad argument decides the error; for example, a non-String arg2 yields WrongType at
   * position 2 even if arg4 is also wrong.
   */
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (proc.selector) {
      case 10: 
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15: {
        Component component;
        try {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean from dispatchEvent is boxed for the Object return, as in apply1.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Anything other than #f counts as true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        // arg3 is never cast, so selector 16 cannot raise WrongType for position 3.
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
    }


    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }

  /**
   * Checks run left to right and stop at the first mismatch. For selector 15 with a Component and
   * an Integer second argument, value1 is already stored in ctx when -786430 is returned.
   */
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector) {
      case 10: 
        ctx.value1 = arg1;ctx.value2 = arg2;ctx.value3 = arg3;ctx.value4 = arg4;ctx.proc = proc;ctx.pc = 4;return 0;
      case 15: 
        if ((arg1 instanceof Component)) {
          ctx.value1 = arg1;
          // Each later argument position returns a code one higher than the one before, from
          // -786431 for arg1 to -786428 for arg4.
          if (!(arg2 instanceof String)) return -786430;
          ctx.value2 = arg2;
          if (!(arg3 instanceof String)) return -786429;
          ctx.value3 = arg3;
          if (!(arg4 instanceof Object[])) return -786428;
          ctx.value4 = arg4;ctx.proc = proc;ctx.pc = 4;return 0;
        }
        return -786431;
      case 16: if ((arg1 instanceof Component)) {
          ctx.value1 = arg1;
          if (!(arg2 instanceof String)) return -786430;
          ctx.value2 = arg2;
          // Selector 16 leaves arg3 and arg4 unchecked here, while apply4 still casts arg4 to
          // Object[] and can throw WrongType at position 4.
          ctx.value3 = arg3;
          ctx.value4 = arg4;ctx.proc = proc;ctx.pc = 4;return 0;
        }
        return -786431;
    }
    // Other four-argument selectors are decided by ModuleBody.
    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }
}
