/*
 * Converts XML Schema date-time values, given as XMLGregorianCalendar objects or lexical strings,
 * into java.util.Date.
 */
package br.com.fenlenix.commons.xml.utils

import java.util.Date
import java.util.GregorianCalendar

import javax.xml.datatype.DatatypeConstants
import javax.xml.datatype.DatatypeFactory
import javax.xml.datatype.XMLGregorianCalendar

object DateUtils {

    fun getDate(xmlGregorianCalendar: XMLGregorianCalendar): Date {
        val calendar: GregorianCalendar = xmlGregorianCalendar.toGregorianCalendar()
        return calendar.time
    }

    fun getDate(dataString: String?): Date? {
        if (dataString == null) {
            return null
        }
        // Clearing the timezone drops any offset in the string, so the fields are read in the JVM
        // default zone; null returns null.
        return getDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(dataString)
            .apply { timezone = DatatypeConstants.FIELD_UNDEFINED })
    }
}
