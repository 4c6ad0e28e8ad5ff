/*
 * Enum-like type with three fixed instances, NONE, CREATE and DELETE, each pairing an int value
 * with a name. Each constructor call stores its instance into the shared values array at its
 * index, and lookups by value or by name scan that array, returning null when nothing matches.
 */
package com.tencent.gaya.foundation.internal;

public final class ChangeType implements java.io.Serializable { 
  public ChangeType(int index, int intRepresentation, String stringRepresentation) {
    this.name = stringRepresentation;
    this.value = intRepresentation;
    this.values[index] = this;
  } 
  public int getValue() { 
    return value;
  } 
  public static ChangeType fromValue(int intRepresentation) {
    for (int i = 0; i < values.length; ++i) {
    if (values[i].getValue() == intRepresentation)
      return values[i];
    } 

    assert (assertionsOff);
    return null;
  } 

  public static ChangeType fromName(String name) {
    for (int i = 0; i < values.length; ++i) {
    if (values[i].toString().equals(name))
      return values[i];
    } 

    assert (assertionsOff);
    return null;
  } 

  public String toString() {
    return this.name;
  } 

  public static final int VALUE_NONE = 0; 
  public static final int VALUE_CREATE = 1; 
  public static final int VALUE_DELETE = 2; 
  public String name = new String();
  public int value; 
  private static final boolean assertionsOff = true;
  /**
   * Must stay above the three instances: static initializers run in textual order, so moving it
   * below them leaves values null when the constructors write into it.
   */
  public static ChangeType[] values = new ChangeType[3];
  public static final ChangeType NONE = new ChangeType(0, VALUE_NONE, "NONE");
  public static final ChangeType CREATE = new ChangeType(1, VALUE_CREATE, "CREATE");
  public static final ChangeType DELETE = new ChangeType(2, VALUE_DELETE, "DELETE");
}
