/*
 * Pairs the crop result callback with the view holder that owns the crop and overlay views.
 */
package app.base.ui

class CropSession(
    val callback: CropCallback,
    val state: CropViewHolder
)
