/*
 * One native library's build id record, as BuildIdParser reads it: the CPU architecture, the
 * library name and its build id.
 */
package app.model

data class BuildIdInfo(
    val arch: String,
    val libraryName: String,
    val buildId: String,
)
