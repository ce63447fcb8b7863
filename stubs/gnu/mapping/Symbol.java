package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Kawa's Symbol: one instance a name, so symbols compare by identity. */
public final class Symbol {
  static final Map<String, Symbol> table = new ConcurrentHashMap<>();
  final String name;

  Symbol(String name) { this.name = name; }

  public static Symbol valueOf(String name) { return table.computeIfAbsent(name, Symbol::new); }

  public String toString() { return name; }
}
