/*
 * Defines the exception used for a bad request, with the same four constructor shapes as a
 * standard exception plus a fluent builder. Every constructor calls only the message-or-nothing
 * superclass constructor, and any cause is attached afterwards. Equality and hashing defer to
 * PublicProxyException and add a constant derived from this class's name.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;

public class BadRequestException extends PublicProxyException {

  private static final long serialVersionUID = -1L;

  /**
   * Arrays.hashCode over a one-element array gives 31 * 1 + the string's hash, so this is 31 plus
   * the name's String.hashCode.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.BadRequestException");

  public static Builder builder() {
    return new Builder();
  }

  public BadRequestException() {
    super();
  }

  public BadRequestException(Throwable cause) {
    super();
    // The cause is attached with initCause rather than passed to super, because the only
    // superclass constructors used here take no argument or just a message.
    super.initCause(cause);
  }

  public BadRequestException(String message) {
    super(message);
  }

  public BadRequestException(String message, Throwable cause) {
    super(message);
    super.initCause(cause);
  }

  @Override
  public int hashCode() {
    // Mixing in classNameHashCode separates this type's hash from a superclass instance with the
    // same state, though the superclass hash still drives most of the result.
    return internalHashCodeCompute(super.hashCode(), classNameHashCode);
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BadRequestException)) {
      return false;
    }
    // After the type check, all field comparison is left to PublicProxyException.equals.
    return super.equals(o);
  }

  public static class Builder extends PublicProxyException.Builder {

    /**
     * The cause is held here because the parent builder stores only the message.
     */
    private Throwable cause;

    public BadRequestException.Builder withMessage(String message) {
      super.withMessage(message);
      return this;
    }

    public BadRequestException.Builder withCause(Throwable cause) {
      this.cause = cause;
      return this;
    }

    protected void populate(BadRequestException _bean) {
      super.populate(_bean);
    }

    public BadRequestException build() {
      // The message comes from the parent builder's field; the constructor attaches message and
      // cause, then populate applies the parent builder's remaining state.
      BadRequestException bean = new BadRequestException(message, cause);
      populate(bean);
      return bean;
    }
  }
}
