/*
 * Picker data as a named entry holding cities, each with its list of area names.
 */
package com.melvora.mariner.domain.entity

import com.contrarywind.interfaces.IPickerViewData

class JsonBean : IPickerViewData {
    var name: String? = null
    var city: List<CityBean>? = null

    /**
     * The picker shows name; this returns null while name is unset.
     */
    override fun getPickerViewText(): String? {
        return this.name
    }

    class CityBean {
        var name: String? = null
        var area: List<String>? = null

    }
}
