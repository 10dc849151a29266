/*
 * Supplies a GraphRequest's parameters to GraphRequestKit in two forms: getParameters builds
 * through GraphParamsBuilder and toBundle through LegacyParamsBuilder, both from the request id,
 * serializer and includeExtras flag.
 */
package app.graph

import android.os.Bundle
import core.GraphRequest
import core.GraphRequestKit
import legacy.LegacyParamsBuilder
import params.GraphParamsBuilder
import serialization.ParamSerializer

class GraphRequestParamsA(
    val request: GraphRequest,
    val serializer: ParamSerializer<*, *>,
    val includeExtras: Boolean
) :
    GraphRequestKit.ParamsSource {
    override fun getParameters(): Bundle {
        return GraphParamsBuilder.create(request.id, serializer, includeExtras)
    }

    override fun toBundle(): Bundle {
        return LegacyParamsBuilder.create(request.id, serializer, includeExtras)
    }
}
