/*
 * Keeps directive handlers as a singly linked chain, tracking head and tail so each add appends in
 * constant time; only the head is called to handle a context.
 */
package com.amazon.tv.devicecontrolcore.main;

import com.amazon.tv.devicecontrolcore.directivehandler.DccDirectiveHandler;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.util.Logger;

class DirectiveHandlerCollection {

    private DccDirectiveHandler rootHandler;
    private DccDirectiveHandler lastHandler;

    DirectiveHandlerCollection() {
    }

    /**
     * The parameter is the handler being appended, not necessarily the root: the first call makes
     * it the root, and later calls link it after the current tail via setNext.
     */
    void addDirectiveHandler(DccDirectiveHandler rootHandler) {
        if (this.rootHandler == null) {
            this.rootHandler = rootHandler;
        } else {
            lastHandler.setNext(rootHandler);
        }
        lastHandler = rootHandler;
    }

    DccCommandsContext findHandlerAndHandleDirective(DccContext dccContext) {
        // With no handlers added, the error is logged and a RuntimeException is thrown rather than
        // returning null.
        if (rootHandler == null) {
            String errorMessage = String.format("There are no handlers provided for dcc directive [%s].",
                    dccContext.getDccDirective());
            Logger.e("DirectiveHandlerCollection", errorMessage);
            throw new RuntimeException(errorMessage);
        }
        return rootHandler.createCommandsContextFor(dccContext);
    }
}
