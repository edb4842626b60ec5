package com.eldevex.common.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ListTransformer<ModelClass, DTOClass> {

    // always returns a new list (empty for null input); null transform results are skipped
    public final List<ModelClass> transformAll(List<DTOClass> src) {
        List<ModelClass> result = new ArrayList<>();

        if (src != null) {
            for (DTOClass element : src) {
                // transform runs twice for each kept element, so it must return the same result on
                // repeated calls.
                if (this.transform(element) != null) {
                    result.add(this.transform(element));
                }
            }
        }

        return result;
    }

    public abstract ModelClass transform(DTOClass src);
}
