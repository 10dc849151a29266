/*
 * Gives GraphRequestKit a request's parameters two ways: getParameters through GraphParamsBuilder,
 * toBundle through LegacyParamsBuilder, each fed the same request id, serializer and includeExtras
 * flag.
 */
package app.graph

import android.os.Bundle
import core.GraphRequest
import core.GraphRequestKit
import legacy.LegacyParamsBuilder
import params.GraphParamsBuilder
import serialization.ParamSerializer

class GraphRequestParamsB(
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
