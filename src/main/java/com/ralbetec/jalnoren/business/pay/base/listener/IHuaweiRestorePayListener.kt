/*
 * Marker subtype of IRestorePayListener that adds no members of its own.
 */
package com.ralbetec.jalnoren.business.pay.base.listener

interface IHuaweiRestorePayListener:IRestorePayListener {
}
