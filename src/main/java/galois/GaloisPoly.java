/*
 * An immutable polynomial whose coefficients are elements of a given Galois field, stored from the
 * highest degree down to the constant. The constructor normalises the array so the leading
 * coefficient is non-zero, which the degree and zero checks rely on. Addition is done with XOR and
 * scaling through the field's table-based multiply. The zero polynomial comes from the field
 * itself.
 */
package galois;

public final class GaloisPoly {

  public final GaloisField field;

  public final int[] coefficients;

  public GaloisPoly(GaloisField field, int[] coefficients) {
    // An empty array is rejected; the zero polynomial must be given as a single 0.
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // Leading zeros are dropped so that length minus one equals the degree; for example {0, 0, 3,
    // 1} becomes {3, 1}, and {0, 0} becomes {0}.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      // Leading term must be non-zero for anything except the constant polynomial "0"
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[] { 0 };
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      // When no trimming is needed the caller's array is kept as is, so later changes to it change
      // this polynomial.
      this.coefficients = coefficients;
    }
  }

  public int getCoefficient(int degree) {
    // Indexes from the end because the constant is stored last; for {3, 1}, degree 0 reads index
    // 1, which holds 1.
    return coefficients[coefficients.length - 1 - degree];
  }

  public int getDegree() {
    return coefficients.length - 1;
  }

  public boolean isZero() {
    // Only valid because the constructor guarantees a non-zero leading term unless the whole
    // polynomial is {0}.
    return coefficients[0] == 0;
  }

  public GaloisPoly add(GaloisPoly other) {
    if (!field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    // Adding zero returns the other operand itself rather than a new object.
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }

    int[] smallerCoefficients = this.coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    // The higher-degree terms that only the longer polynomial has are copied unchanged.
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      // The arrays are aligned at their constant ends, and the field's addition is XOR; for
      // example {1, 2, 3} plus {5, 6} gives {1, 2^5, 3^6}, which is {1, 7, 5}.
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }

    return new GaloisPoly(field, sumDiff);
  }

  public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return field.zero;
    }

    int[] galoisCoef = this.coefficients;
    int nCoef = galoisCoef.length;

    // The extra degree slots at the end stay zero, which shifts every term up by degree.
    int[] product = new int[nCoef + degree];
    for (int i = 0; i < nCoef; i++) {
      product[i] = field.multiply(galoisCoef[i], coefficient);
    }

    return new GaloisPoly(field, product);
  }

  @Override
  public String toString() {
    // The capacity is only an estimate, and a buffer of size zero simply grows as needed.
    StringBuilder result = new StringBuilder(getDegree() * 8);
    for (int degree = getDegree(); degree >= 0; --degree) {
      int coefficient = getCoefficient(degree);
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else if (result.length() > 0) {
          result.append(" + ");
        }

        // A coefficient of 1 is written out only on the constant term; otherwise the coefficient
        // is shown as a power of a, looked up in the field's log table.
        if (degree == 0 || coefficient != 1) {
          var alphaPower = field.logTable[coefficient];
          // For {1, 1} the output is "x + 1", because log of 1 is 0, which prints as '1'.
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }

}
