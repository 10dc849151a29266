package app.helper

import com.prirazo.john.bean.SubData
import app.json.TypeReference

// List<SubData> 的泛型类型标记
class SubDataListType : TypeReference<List<SubData>>()
