/*
 * Feeds GraphRequestKit the parameters of one GraphRequest: getParameters uses GraphParamsBuilder
 * and toBundle uses LegacyParamsBuilder, both given the request id, serializer and includeExtras.
 */
package app.graph

import android.os.Bundle
import core.GraphRequest
import core.GraphRequestKit
import legacy.LegacyParamsBuilder
import params.GraphParamsBuilder
import serialization.ParamSerializer

class GraphRequestParamsC(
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
