package com.ixnotec.chat;

import com.ixnotec.chat.span.Element;

import java.util.Map;

/**
 * Sends the text of a virtual assistant's link element as the customer's message, with the
 * element's data attributes.
 */
class NinaMessageService extends CustomerMessageService {
    private final Element element;

    NinaMessageService(Element element) {
        this.element = element;
    }

    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        super.appendPostBody(postBody);
        for (Map.Entry<String, String> attribute : element.getAttributes().entrySet()) {
            if (attribute.getKey().startsWith("data-")) {
                postBody.put(attribute.getKey(), attribute.getValue());
            }
        }
    }
}
