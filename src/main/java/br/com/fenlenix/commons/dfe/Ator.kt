/*
 * Mutable holder for a party's name, document, address, registrations, role and service-taker
 * flag, with every property nullable and defaulting to null. Equality and hashing use all fourteen
 * properties, so two instances match only when every value, including each null, agrees.
 */
package br.com.fenlenix.commons.dfe

class Ator {
    var cidade: String? = null
    var documento: String? = null
    var nome: String? = null
    var pais: String? = null
    var uf: String? = null
    var bairro: String? = null
    var telefone: String? = null
    var cep: String? = null
    var logradouro: String? = null
    var numero: String? = null
    var inscricaoEstadual: String? = null
    var inscricaoMunicipal: String? = null
    /**
     * A null role and NAO_DEFINIDO are different values for equals and hashCode.
     */
    var tipoAtor: AtorEnum? = null
    var tomadorServico: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check compares javaClass, so an instance of a subclass never equals a plain Ator,
        // even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as Ator

        // Properties are compared with ==, so two nulls count as equal and an empty string does
        // not equal null.
        if (cidade != other.cidade) return false
        if (documento != other.documento) return false
        if (nome != other.nome) return false
        if (pais != other.pais) return false
        if (uf != other.uf) return false
        if (bairro != other.bairro) return false
        if (telefone != other.telefone) return false
        if (cep != other.cep) return false
        if (logradouro != other.logradouro) return false
        if (numero != other.numero) return false
        if (inscricaoEstadual != other.inscricaoEstadual) return false
        if (inscricaoMunicipal != other.inscricaoMunicipal) return false
        if (tipoAtor != other.tipoAtor) return false
        if (tomadorServico != other.tomadorServico) return false

        return true
    }

    /**
     * The same fourteen fields as equals are folded in the same order, multiplying by 31 at each
     * step and counting null as 0, so equal instances always hash alike. Overflow wraps within
     * Int.
     */
    override fun hashCode(): Int {
        var result = cidade?.hashCode() ?: 0
        result = 31 * result + (documento?.hashCode() ?: 0)
        result = 31 * result + (nome?.hashCode() ?: 0)
        result = 31 * result + (pais?.hashCode() ?: 0)
        result = 31 * result + (uf?.hashCode() ?: 0)
        result = 31 * result + (bairro?.hashCode() ?: 0)
        result = 31 * result + (telefone?.hashCode() ?: 0)
        result = 31 * result + (cep?.hashCode() ?: 0)
        result = 31 * result + (logradouro?.hashCode() ?: 0)
        result = 31 * result + (numero?.hashCode() ?: 0)
        result = 31 * result + (inscricaoEstadual?.hashCode() ?: 0)
        result = 31 * result + (inscricaoMunicipal?.hashCode() ?: 0)
        result = 31 * result + (tipoAtor?.hashCode() ?: 0)
        result = 31 * result + (tomadorServico?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field is printed, and null values appear as the text null.
     */
    override fun toString(): String {
        return "Ator(cidade=$cidade, documento=$documento, nome=$nome, pais=$pais, uf=$uf, bairro=$bairro, telefone=$telefone, cep=$cep, logradouro=$logradouro, numero=$numero, inscricaoEstadual=$inscricaoEstadual, inscricaoMunicipal=$inscricaoMunicipal, tipoAtor=$tipoAtor, tomadorServico=$tomadorServico)"
    }
}
