/*
 * Gson shape of an error body; error maps by its field name and errorDescription by its
 * annotation.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import com.google.gson.annotations.SerializedName;

class Sam3ErrorResult {

    @SerializedName("error_description")
    public String errorDescription;

    public String error;

}
