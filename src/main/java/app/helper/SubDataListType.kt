package app.helper

import com.prirazo.john.bean.SubData
import app.json.i_2

// List<SubData> 的泛型类型标记
class SubDataListType : i_2<List<SubData>>()
