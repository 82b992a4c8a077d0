/*
 * Unchecked exception whose equality and hash depend only on the message, so two instances with
 * the same message are equal whatever their cause or stack trace. Builder passes the message and
 * cause into the two-argument constructor, then calls populate on the result.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PublicProxyException extends RuntimeException {

	private static final long serialVersionUID = -1L;
	private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PublicProxyException");

	public PublicProxyException() {}

	/**
	 * Calls the no-argument super constructor, so getMessage stays null rather than taking the
	 * cause's text; initCause then records the cause.
	 */
	public PublicProxyException(Throwable cause) {
		this.initCause(cause);
	}

	public PublicProxyException(String message) {
		super(message);
	}

	/**
	 * initCause accepts a null cause, so the builder can pass one through even when withCause was
	 * never called.
	 */
	public PublicProxyException(String message, Throwable cause) {
		super(message);
		this.initCause(cause);
	}


    @Override
    public String getMessage() {
    	return super.getMessage();
    }

    public static Builder builder() {
        return new Builder();
    }

	@Override
	public int hashCode() {
		return internalHashCodeCompute(classNameHashCode, getMessage());
	}

	private static int internalHashCodeCompute(Object ...objs) {
		return Arrays.hashCode(objs);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PublicProxyException)) return false;
		PublicProxyException that = (PublicProxyException) obj;
		return (Objects.equals(getMessage(), that.getMessage()));
	}

    public static class Builder {
        protected String message;
        private Throwable cause;

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withCause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        public PublicProxyException build() {
        	PublicProxyException obj = new PublicProxyException(message, cause);
        	populate(obj);
            return obj;
        }

        protected void populate(PublicProxyException obj) {
        }

    }
}
