/*
 * Carries codColCfo and codCfo, which DataExportObject copies into TNFeEntrada.
 */
package br.com.fenlenix.agentes.integrador_rm

class Fcfo(var codColCfo: Int, var codCfo: String)
