/*
 * A paging filter for stores that asks for payment methods and their nested payment method by
 * default. getIncludes maps each entry to its string value.
 */
package com.eldevex.provider.goorder.domain.filter;

import com.eldevex.common.data.PagingState;
import com.eldevex.common.utils.Streams;

import java.util.LinkedList;
import java.util.List;

public class StoreFilter extends PagedFilter {

    public StoreFilter(PagingState pagingState) {
        super(pagingState);
        includes = new LinkedList<>();
        includes.add(Include.payment_methods);
        includes.add(Include.payment_methods_payment_method);
    }

    public List<String> getIncludes() {
        // getValue is used rather than the constant name because a Java name cannot hold the dot
        // in nested paths such as "menus.menu".
        return Streams.on(includes).map(Include::getValue).toList();
    }

    public enum Include {
        payment_methods("payment_methods")
        , payment_methods_payment_method("payment_methods.payment_method")
        , menus("menus")
        , menus_menu("menus.menu")
        , delivery_zones("delivery_zones")
        , links("links")
        , all("all");

        private String value;

        Include(String val) {
            this.value = val;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * This list is package-private, so only code in this package can change the defaults.
     */
    List<Include> includes;
}
