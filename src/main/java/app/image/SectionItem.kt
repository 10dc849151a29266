/*
 * A list item that holds only a section's text, plus the inherited selection flag.
 */
package app.image

class SectionItem(val text: String) : BaseItem()
