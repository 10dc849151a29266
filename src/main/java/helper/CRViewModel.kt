/*
 * Event posted on FlowBus when a verified purchase has made the user VIP.
 */
package helper

class CRViewModel
