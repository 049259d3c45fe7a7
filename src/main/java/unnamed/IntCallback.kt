/*
 * Single-method listener that receives one integer value.
 */
package unnamed

interface IntCallback {
     fun onValue( value:Int)
 }
