/*
 * Declares an enum whose only constant is IAPParameters, with no members.
 */
package billing2

enum class IapParameters{
    IAPParameters;
}
